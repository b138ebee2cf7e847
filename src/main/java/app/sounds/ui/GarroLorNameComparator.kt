/*
 * Orders items by garroLor.name with compareValues, case-sensitively, and null names sort first.
 */
package app.sounds.ui

import com.garrolor.funny.prank.sounds.data.model.GarroLorWithCategoryId
import java.util.Comparator

class GarroLorNameComparator : Comparator<GarroLorWithCategoryId> {
    override fun compare(a: GarroLorWithCategoryId, b: GarroLorWithCategoryId): Int {
        return compareValues(a.garroLor.name, b.garroLor.name)
    }
}
