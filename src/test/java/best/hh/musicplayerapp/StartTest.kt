/*
 * Checks that the launcher intent opens the player with rows in data-file order, and that both
 * start and startOnTop start MusicPlayerActivity.
 */
package best.hh.musicplayerapp

import best.hh.musicplayerapp.musicplayer.MusicPlayerActivity

import kotlinx.android.synthetic.main.layout_music_player.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherOpensPlayerWithDataFileRows() {
        val activity = launch().get()
        val shown = titles(activity)
        // Prints the rows to the test log to help diagnose a mismatch.
        shown.forEachIndexed { i, title -> println("row $i: $title") }
        val dataFile = listOf("兄弟船", "海の匂いのお母さん", "男の港", "龍神")
        // The adapter counts all four items, but only rows laid out as children can be compared,
        // so the check takes a prefix of the data and needs at least three rows.
        assertEquals(dataFile.size, activity.music_player_recyclerview.adapter!!.itemCount)
        assertEquals(dataFile.take(shown.size), shown)
        assertTrue(shown.size >= 3)
    }

    @Test
    fun startAndStartOnTopOpenPlayer() {
        MusicPlayerActivity.start(app)
        // Each start records its intent on the application, and nextStartedActivity reads those
        // intents back in order.
        assertEquals(MusicPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        MusicPlayerActivity.startOnTop(app)
        assertEquals(MusicPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
