/*
 * Combines ResultSource and TypedFunction over the same result type R.
 */
package app.util.fn

import functional.TypedFunction

interface ValueSource<R> : ResultSource<R>, TypedFunction<R>
