/*
 * Checks the persistent notification the app posts at start: its channel, title, four category
 * tiles with their icons, and the tile tap that reopens the splash on a category. Icons load from
 * the sound-data host, and NotificationHelper counts each finished load in loadedCount, a
 * process-wide field, so the tests reset it and wait until it reaches 4 before reading the
 * notification. The second test serves a copy of the data without one icon from a second server on
 * a free port.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.ui.splash.SplashActivity
import com.garrolor.funny.prank.sounds.ui.sounds.SoundData
import app.service.DataHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sounddata.SoundDataServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    /**
     * Started when the test instance is built, before the splash activity, so the splash can reach
     * it.
     */
    private val server = SoundData.start()

    /** The helper keeps its icons for the process: each test loads them anew. */
    @Before
    fun freshIcons() {
        NotificationHelper.loadedCount = 0
        // Clearing the held icons as well keeps one test's bitmaps from showing up in the next.
        NotificationHelper.bitmaps.fill(null)
    }

    @After
    fun tearDown() {
        SoundData.stop(server)
        stopKoin()
    }

    @Test
    fun appStartPostsPersistentNotificationWithFourTilesAndTileOpensItsCategory() {
        // The launcher's splash loads the sound data with the notification config.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The icons come from the data host; the fourth one re-posts the notification with all of them.
        SoundData.waitFor("the four category icons") { NotificationHelper.loadedCount.takeIf { it == 4 } }

        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("persistent"))
        // Notification 10 is the persistent one; applying its big view into a throwaway parent
        // inflates the tiles so their texts and drawables can be read.
        val tiles = shadowOf(manager).getNotification(10).bigContentView.apply(context, FrameLayout(context))
        assertEquals("Time for a prank", tiles.findViewById<TextView>(R.id.text_noti_title).text)
        // The categories shown in the notification first, then the others, in the served order.
        assertEquals(listOf("Air Horn", "Fart", "Funny", "Coming Soon"),
            listOf(R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4).map { tiles.findViewById<TextView>(it).text.toString() })
        listOf(R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4).forEach { assertNotNull(tiles.findViewById<ImageView>(it).drawable) }

        // Drains the activities started so far, so the next one read is the one the tile starts.
        while (shadowOf(context).nextStartedActivity != null) Unit
        tiles.findViewById<View>(R.id.item_2).performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        // The second tile shows Fart in the order checked above, and its intent carries category
        // id 2.
        assertEquals(2, opened.getIntExtra("category_id_from_persistent_notification", 0))
    }

    @Test
    fun anIconThatFailsToLoadLeavesTheOthersShown() {
        // the data host without the fourth tile's icon
        val files = File(RuntimeEnvironment.getApplication().cacheDir, "sounddata")
        File(SoundDataServer.DEFAULT_FOLDER).copyRecursively(files, overwrite = true)
        File(files, "images/cat_soon.png").delete()
        // Port 0 lets the server take any free port; its base URL goes into the system property
        // named by DataHost.PROPERTY.
        val partial = SoundDataServer.start(0, files.path)
        System.setProperty(DataHost.PROPERTY, partial.baseUrl())
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // The failed load still counts toward the four, so the wait ends once every tile has
            // been tried.
            SoundData.waitFor("the three icons and the failed one") { NotificationHelper.loadedCount.takeIf { it == 4 } }
            val context = RuntimeEnvironment.getApplication()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val tiles = shadowOf(manager).getNotification(10).bigContentView.apply(context, FrameLayout(context))
            listOf(R.id.icon_1, R.id.icon_2, R.id.icon_3).forEach { assertNotNull(tiles.findViewById<ImageView>(it).drawable) }
        } finally {
            partial.stop()
        }
    }
}
