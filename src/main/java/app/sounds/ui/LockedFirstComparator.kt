package app.sounds.ui

import com.garrolor.funny.prank.sounds.data.model.GarroLor
import java.util.Comparator

class LockedFirstComparator : Comparator<GarroLor> {
    override fun compare(a: GarroLor, b: GarroLor): Int {
        // Same order as GarroLorLockComparator: unlocked (false) sorts before locked.
        return compareValues(a.isLock, b.isLock)
    }
}
