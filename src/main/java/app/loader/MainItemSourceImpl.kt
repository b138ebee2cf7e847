/*
 * Defers loading to PrankLoaderCallable, built with this source and 0 and run once per
 * subscription.
 */
package app.loader

import io.reactivex.rxjava3.core.Observable

class MainItemSourceImpl : MainItemSource {
    override fun loadItems(): Observable<List<MainItem>> {
        return Observable.fromCallable(PrankLoaderCallable(this, 0))
    }
}
