/*
 * A Consumer that walks every category and clears isLock on horns whose id is in unlockedIds, or
 * on all horns when the account is premium. It then adds each horn still locked to the
 * caller-owned lockedHorns list, paired with its category id. A null category id is stored as 0.
 */
package app.loader

import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import com.garrolor.funny.prank.sounds.data.model.Category
import io.reactivex.rxjava3.functions.Consumer

class UnlockedHornCollector(
    private val unlockedIds: List<String>,
    private val repository: GarroLorRepository,
    private val lockedHorns: MutableList<GarroLorWithCategoryId>
) : Consumer<List<Category>> {
    override fun accept(categories: List<Category>) {
        categories.forEach { category ->
            category.itemsCategory.forEach { horn ->
                if (unlockedIds.contains(horn.id) ||
                    repository.isPremiumAccount()
                ) {
                    horn.isLock = false
                }
            }
            // Filtering after the unlock pass means lockedHorns receives only horns that stayed
            // locked, and nothing at all for a premium account.
            category.itemsCategory.filter { it.isLock }.forEach { lockedHorn ->
                lockedHorns.add(
                    GarroLorWithCategoryId(
                        lockedHorn,
                        category.categoryId ?: 0
                    )
                )
            }
        }
    }
}
