/*
 * Checks AppRepository against the local sound-data server: locks and new badges after unlocking
 * or viewing, the gift list of locked sounds, and the default sound. The server starts before the
 * repository is taken from Koin's global context, and each test stops Koin and then the server.
 */
package app.loader

import org.robolectric.RuntimeEnvironment
import com.garrolor.funny.prank.sounds.data.model.GarroLor
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sounddata.SoundDataServer

/** The sound data as the screens get it: locks, seen sounds, the gift's locked sounds, the default sound. */
@RunWith(RobolectricTestRunner::class)
class GarroLorRepositoryTest {
    private lateinit var server: SoundDataServer
    private lateinit var repository: AppRepository

    @Before
    fun setUp() {
        server = SoundData.start()
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        SoundData.stop(server)
    }

    @Test
    fun unlockedAndSeenSoundsLoseTheirLockAndNewBadge() {
        // Unlocking ah-3 and recording ah-2 as viewed are both stored before category 1 is read,
        // so its three sounds come back with those two changes.
        repository.saveUnlockedHorns(listOf(GarroLor(id = "ah-3")))
        repository.addSoundDetail("ah-2")
        val horns = repository.getCategoryItems(1).blockingFirst().associateBy { it.id }
        assertEquals(false, horns.getValue("ah-3").isLock)
        assertEquals(false, horns.getValue("ah-2").isNew)
        assertEquals(3, horns.size)
    }

    @Test
    fun theGiftOffersTheFirstLockedSoundOfEachOtherCategoryUntilAllAreUnlocked() {
        // The gift list as category and sound id pairs, asked for with category id 8.
        fun gift() = repository.getCategoryItemsFlow(8).blockingFirst().map { it.categoryId to it.garroLor.id }
        assertEquals(listOf(1 to "ah-3", 2 to "fa-1", 3 to "fu-2"), gift())
        // the details screen asks for the other categories than its own
        assertEquals(listOf(2 to "fa-1", 3 to "fu-2"), repository.getCategoryItemsFlow(1).blockingFirst()
            .map { it.categoryId to it.garroLor.id })
        repository.saveUnlockedHorns(listOf(GarroLor(id = "ah-3"), GarroLor(id = "fa-1")))
        // With ah-3 and fa-1 unlocked only category 3's first locked sound remains; the premium
        // flag below then empties the list.
        assertEquals(listOf(3 to "fu-2"), gift())
        RuntimeEnvironment.getApplication().getSharedPreferences("AppBillingHelper", 0).edit()
            .putBoolean("PREF_IS_PREMIUM_ACCOUNT", true).commit()
        assertEquals(emptyList<Pair<Int, String?>>(), gift())
    }

    @Test
    fun theDefaultSoundIsTheClassicHornOfCategoryOne() {
        assertEquals("Classic Horn", repository.getDefaultHorn().blockingFirst().name)
    }
}
