/*
 * Supplies the list of MainItem entries as an RxJava Observable.
 */
package app.loader

import io.reactivex.rxjava3.core.Observable

interface MainItemSource {
    fun loadItems(): Observable<List<MainItem>>
}
