package functions

import com.garrolor.funny.prank.sounds.data.model.ApiResponse
import com.garrolor.funny.prank.sounds.data.model.Category
import io.reactivex.rxjava3.functions.Function

/** The categories other than categoryId (8, the gift, leaves out the hidden category). */
class OtherCategoriesFunction(private val categoryId: Int) : Function<ApiResponse, List<Category>> {
    override fun apply(apiResponse: ApiResponse): List<Category> =
        apiResponse.categories.filter { it.categoryId != categoryId }
}
