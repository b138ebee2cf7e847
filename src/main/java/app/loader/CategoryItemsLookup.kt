/*
 * An RxJava map step that picks, from an ApiResponse, the items of the category whose id was given
 * at construction.
 */
package app.loader

import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import io.reactivex.rxjava3.functions.Function

class CategoryItemsLookup(private val categoryId: Int) : Function<ApiResponse, List<GarroLor>> {

    override fun apply(apiResponse: ApiResponse): List<GarroLor> {
        // No matching category yields an empty list instead of an error, and with repeated ids
        // find takes the first.
        return apiResponse.categories.find { category ->
            category.categoryId == categoryId
        }?.itemsCategory ?: emptyList()
    }
}
