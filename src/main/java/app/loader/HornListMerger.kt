/*
 * A map step for getCategoryItems. It clears isLock on horns whose id is stored as unlocked, or on
 * every horn when the account is premium, and clears isNew for ids in soundDetailIds. It then
 * appends the horns to the result list and returns that list. Flags are only cleared here, never
 * set.
 */
package app.loader

import com.garrolor.funny.prank.sounds.data.model.GarroLor
import io.reactivex.rxjava3.functions.Function

class HornListMerger(
    private val result: MutableList<GarroLor>,
    private val idList: List<String>,
    private val repository: GarroLorRepository,
    private val soundDetailIds: List<String>
) : Function<List<GarroLor>, List<GarroLor>> {

    override fun apply(horns: List<GarroLor>): List<GarroLor> {
        horns.forEach { horn ->
            if (idList.contains(horn.id) ||
                repository.isPremiumAccount()
            ) {
                horn.isLock = false
            }
            if (soundDetailIds.contains(horn.id)) {
                horn.isNew = false
            }
        }

        result.addAll(horns)
        return result
    }
}
