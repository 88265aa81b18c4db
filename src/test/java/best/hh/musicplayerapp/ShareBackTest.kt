/*
 * Covers sharing and the back flow. Both the share button and the dialog's share button open a
 * chooser whose text starts with the app name and ends with the store link. Back opens the dialog
 * while an interstitial is loaded, and exiting from the dialog shows the ad and finishes. With no
 * loaded ad, back finishes at once. Back first leaves the player's fullscreen. The tests also
 * check for a new interstitial on each start and check the ad counter.
 */
package best.hh.musicplayerapp

import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.fragment.app.DialogFragment

import best.hh.musicplayerapp.musicplayer.MusicPlayerActivity
import best.hh.musicplayerapp.util.SharedHelper

import com.google.android.gms.ads.InterstitialAd

import kotlinx.android.synthetic.main.layout_music_player.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareBackTest : AppTest() {

    /**
     * Reads the private field by reflection, so renaming mInterstitialAd in the activity breaks
     * these tests.
     */
    private fun interstitial(activity: MusicPlayerActivity) = MusicPlayerActivity::class.java
        .getDeclaredField("mInterstitialAd").apply { isAccessible = true }.get(activity) as InterstitialAd

    /**
     * share_dialog is the tag the activity has to use when it shows the dialog; null means no
     * dialog is shown.
     */
    private fun dialog(activity: MusicPlayerActivity) =
        activity.supportFragmentManager.findFragmentByTag("share_dialog") as DialogFragment?

    private fun assertSharedChooser(activity: MusicPlayerActivity) {
        // nextStartedActivity removes the intent it returns, so each call sees the next started
        // activity.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        val text = (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(activity.getString(R.string.appname)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=best.hh.musicplayerapp"))
    }

    @Test
    fun shareButtonOpensChooser() {
        val activity = launch().get()
        activity.kaSharingFab2.performClick()
        assertSharedChooser(activity)
    }

    @Test
    fun backShowsDialogWhoseExitShowsAdAndFinishes() {
        val activity = launch().get()
        // The ads stub marks the ad as loaded as soon as loadAd is called, so it is loaded right
        // after launch.
        assertTrue(interstitial(activity).isLoaded)
        activity.btnBack.performClick()
        idle()
        assertFalse(activity.isFinishing)
        dialog(activity)!!.dialog!!.findViewById<Button>(R.id.btnExit)!!.performClick()
        idle()
        // In the stub, show clears isLoaded, so false here proves the ad was shown before
        // finishing.
        assertFalse(interstitial(activity).isLoaded)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithoutLoadedAdFinishes() {
        val activity = launch().get()
        // Calling show clears isLoaded in the stub, which sets up the no-loaded-ad case.
        interstitial(activity).show()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(null, dialog(activity))
    }

    @Test
    fun dialogShareOpensChooserAndStays() {
        val activity = launch().get()
        activity.onBackPressed()
        idle()
        dialog(activity)!!.dialog!!.findViewById<Button>(R.id.btnShare)!!.performClick()
        idle()
        assertSharedChooser(activity)
        assertFalse(activity.isFinishing)
        // The dialog is gone, dismissed by its own button, while the activity stays open.
        assertEquals(null, dialog(activity))
    }

    @Test
    fun backLeavesPlayersOwnFullscreenFirst() {
        val activity = launch().get()
        activity.youtube_player_view.enterFullScreen()
        activity.onBackPressed()
        idle()
        assertFalse(activity.youtube_player_view.isFullScreen())
        // The in-screen fullscreen button is hidden again once fullscreen ends.
        assertEquals(View.GONE, activity.enterExitFullscreenButtonInScreen.visibility)
        assertFalse(activity.isFinishing)
        assertEquals(null, dialog(activity))
    }

    @Test
    fun eachStartLoadsInterstitial() {
        val controller = launch()
        val first = interstitial(controller.get())
        // restart and resume run onStart again, which must create a new InterstitialAd object and
        // load it.
        controller.pause().stop().restart().resume()
        assertNotSame(first, interstitial(controller.get()))
        assertTrue(interstitial(controller.get()).isLoaded)
    }

    @Test
    fun canShowAdAllowsEveryNthChance() {
        // The counter starts at zero in fresh preferences, so chances 1 to 6 with n = 3 allow only
        // at 3 and 6. The counter is then 6, and since every count divides by 1, n = 1 always
        // allows.
        assertEquals(listOf(false, false, true, false, false, true), (1..6).map { SharedHelper.canShowAd(3) })
        assertTrue(SharedHelper.canShowAd(1))
    }
}
