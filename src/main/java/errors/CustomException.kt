/*
 * A Throwable that carries only a message, with no cause.
 */
package errors

class CustomException(message: String) : Throwable(message)
