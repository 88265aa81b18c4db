package best.hh.musicplayerapp

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import best.hh.musicplayerapp.main.MainViewModel
import best.hh.musicplayerapp.musicplayer.MusicPlayerActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

import kotlinx.android.synthetic.main.layout_music_player.*

import org.junit.After
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.time.Duration

/** What the tests share: the app started as a user starts it, and the player's page driven by hand. */
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Opens the activity that the manifest's launcher intent names, as a tap on the app's icon does. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<MusicPlayerActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Class.forName(intent.component!!.className) as Class<MusicPlayerActivity>
        return Robolectric.buildActivity(activity, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun rows(activity: MusicPlayerActivity): List<View> =
        (0 until activity.music_player_recyclerview.childCount).map { activity.music_player_recyclerview.getChildAt(it) }

    fun titles(activity: MusicPlayerActivity) = rows(activity).map { it.findViewById<TextView>(R.id.videoTitleTextView)!!.text.toString() }

    fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Lets the player's page load and tells the player it is ready; returns the page's bridge. */
    fun ready(activity: MusicPlayerActivity): YouTubePlayerBridge {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        val bridge = shadowOf(webView(activity.youtube_player_view)).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        idle()
        bridge.sendReady()
        idle()
        return bridge
    }

    fun viewModel(): MainViewModel = KoinContextHandler.get().get()

    /** Waits for work that the app hands to a background thread. */
    fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    fun lastUrl(activity: MusicPlayerActivity) = shadowOf(webView(activity.youtube_player_view)).lastLoadedUrl
}
