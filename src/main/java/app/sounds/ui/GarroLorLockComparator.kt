/*
 * Orders GarroLor items by isLock with compareValues, so unlocked (false) sorts before locked
 * (true).
 */
package app.sounds.ui

import com.garrolor.funny.prank.sounds.data.model.GarroLor
import java.util.Comparator

class GarroLorLockComparator : Comparator<GarroLor> {
    override fun compare(o1: GarroLor, o2: GarroLor): Int {
        return compareValues(o1.isLock, o2.isLock)
    }
}
