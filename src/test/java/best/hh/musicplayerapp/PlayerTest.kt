/*
 * Drives the player screen. Tapping a row loads that video, marks only that row as selected and
 * posts a notification. A set deep-link flag makes the next selection cancel the notification
 * once. Next and previous wrap at both ends. ENDED plays the next item unless repeat is on.
 * Destroying the screen sets the main screen's visibility flag.
 */
package best.hh.musicplayerapp

import android.app.NotificationManager
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.layout_music_player.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {
    /**
     * Robolectric's record of posted notifications, read fresh on each access.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun tappingRowPlaysSelectsAndNotifies() {
        val activity = launch().get()
        // The player has to be ready before it sends loadVideo to its page, so tests that check
        // lastUrl call ready first.
        ready(activity)
        rows(activity)[1].performClick()
        idle()
        // The player sends loadVideo to its page as a javascript URL; 0.0 is the start second.
        assertEquals("javascript:loadVideo('toba0000002', 0.0)", lastUrl(activity))
        assertEquals(listOf(false, true, false, false), activity.dataSource.toList().map { it.isSelected })
        assertEquals(View.GONE, activity.divider.visibility)
        assertEquals(View.VISIBLE, activity.shadow_divider.visibility)
        // The notification is posted from background work, so this polls with waitFor instead of
        // relying on idle.
        waitFor { notifications.size == 1 }
        assertEquals("海の匂いのお母さん", shadowOf(notifications[0]).contentText)
    }

    @Test
    fun firstItemAfterDeepLinkCancelsNotificationOnce() {
        val activity = launch().get()
        rows(activity)[0].performClick()
        waitFor { notifications.size == 1 }
        // Sets the flag by hand, as a deep link would.
        viewModel().isFromDeeplink.value = true
        rows(activity)[1].performClick()
        // Checked right after the tap: the cancel and the flag reset happen on the click itself,
        // and only once, because row 2 posts again.
        assertTrue(notifications.isEmpty())
        assertFalse(viewModel().isFromDeeplink.value!!)
        rows(activity)[2].performClick()
        waitFor { notifications.size == 1 }
    }

    @Test
    fun nextAndPreviousWrapAtBothEndsAndScroll() {
        val activity = launch().get()
        val layoutManager = activity.music_player_recyclerview.layoutManager as LinearLayoutManager
        // Nothing is playing yet, so moveToNextMusic finds index -1 and picks list[0],
        // toba0000001.
        activity.btnNext.performClick()
        assertEquals("toba0000001", viewModel().currentPlayingMusic.value!!.videoId)
        activity.btnPrevious.performClick()
        idle()
        // From index 0, stepping back gives (0 - 1 + 4) % 4 = 3, the last of the four items.
        assertEquals("toba0000004", viewModel().currentPlayingMusic.value!!.videoId)
        // The list must scroll so that position 3 is fully visible.
        assertEquals(3, layoutManager.findLastCompletelyVisibleItemPosition())
        activity.btnNext.performClick()
        // From index 3, stepping forward gives (3 + 1) % 4 = 0, so it wraps back to the first
        // item.
        assertEquals("toba0000001", viewModel().currentPlayingMusic.value!!.videoId)
    }

    @Test
    fun endedPlaysNextOrRepeatsWithRepeatOn() {
        val activity = launch().get()
        val bridge = ready(activity)
        rows(activity)[0].performClick()
        // The status label shows the repeat-off mode.
        assertEquals("順番に再生", activity.btnStatus.text)
        bridge.sendStateChange("ENDED")
        idle()
        assertEquals("javascript:loadVideo('toba0000002', 0.0)", lastUrl(activity))

        activity.btnRepeat.performClick()
        assertEquals("一曲だけを繰り返し再生", activity.btnStatus.text)
        // Blanking the page means the next assertion can only pass if ENDED sends a fresh
        // loadVideo.
        webView(activity.youtube_player_view)!!.loadUrl("about:blank")
        bridge.sendStateChange("ENDED")
        idle()
        // With repeat on, ENDED reloads the same item instead of moving on.
        assertEquals("javascript:loadVideo('toba0000002', 0.0)", lastUrl(activity))
        assertEquals("toba0000002", viewModel().currentPlayingMusic.value!!.videoId)

        activity.btnRepeat.performClick()
        assertEquals("順番に再生", activity.btnStatus.text)
    }

    @Test
    fun leavingScreenShowsMainScreenFabAgain() {
        val controller = launch()
        ready(controller.get())
        controller.pause().stop().destroy()
        // Destroying the screen must leave the flag set to true.
        assertTrue(viewModel().visibilityForMainActivityFabAndPlayerlayout.value!!)
    }
}
