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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    private val server = SoundData.start()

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
        val tiles = shadowOf(manager).getNotification(10).bigContentView.apply(context, FrameLayout(context))
        assertEquals("Time for a prank", tiles.findViewById<TextView>(R.id.text_noti_title).text)
        // The categories shown in the notification first, then the others, in the served order.
        assertEquals(listOf("Air Horn", "Fart", "Funny", "Coming Soon"),
            listOf(R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4).map { tiles.findViewById<TextView>(it).text.toString() })
        listOf(R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4).forEach { assertNotNull(tiles.findViewById<ImageView>(it).drawable) }

        while (shadowOf(context).nextStartedActivity != null) Unit
        tiles.findViewById<View>(R.id.item_2).performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals(2, opened.getIntExtra("category_id_from_persistent_notification", 0))
    }
}
