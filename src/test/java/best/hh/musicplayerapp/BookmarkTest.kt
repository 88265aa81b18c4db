/*
 * Checks that tapping a row's bookmark icon toggles its drawable and updates the view model's
 * bookmark list in tap order. It also checks that a bookmark survives stopping Koin and running
 * the application setup again. The data-file rows carry videoIds toba0000001 upward in row order.
 */
package best.hh.musicplayerapp

import android.widget.ImageView

import best.hh.musicplayerapp.musicplayer.MusicPlayerActivity

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarkTest : AppTest() {

    private fun icon(activity: MusicPlayerActivity, row: Int) =
        rows(activity)[row].findViewById<ImageView>(R.id.videoBookmarkImageView)!!

    /**
     * createdFromResId tells which drawable resource the ImageView was last given.
     */
    private fun iconRes(activity: MusicPlayerActivity, row: Int) = shadowOf(icon(activity, row).drawable).createdFromResId

    /**
     * Reads the view model's list, so these checks also prove the screen reloads it after each
     * tap.
     */
    private fun bookmarked() = viewModel().bookmarkMusicList.value!!.map { it.videoId }

    @Test
    fun iconBookmarksAndUnbookmarks() {
        val activity = launch().get()
        assertEquals(R.drawable.ic_bookmark_off, iconRes(activity, 2))
        icon(activity, 2).performClick()
        icon(activity, 0).performClick()
        idle()
        assertEquals(R.drawable.ic_bookmark_on, iconRes(activity, 2))
        // Kept in tap order (row 2, then row 0) because setBookmarks is given the old list plus
        // the new item at the end.
        assertEquals(listOf("toba0000003", "toba0000001"), bookmarked())

        icon(activity, 2).performClick()
        idle()
        assertEquals(R.drawable.ic_bookmark_off, iconRes(activity, 2))
        assertEquals(listOf("toba0000001"), bookmarked())
    }

    @Test
    fun bookmarkStaysAcrossRestart() {
        icon(launch().get(), 1).performClick()
        // Stopping Koin and calling onCreate again builds a fresh MainViewModel, which reads the
        // bookmarks back from the same preferences, as a cold restart would.
        stopKoin()
        app.onCreate()
        val activity = launch().get()
        assertEquals(R.drawable.ic_bookmark_on, iconRes(activity, 1))
        assertEquals(R.drawable.ic_bookmark_off, iconRes(activity, 0))
        assertEquals(listOf("toba0000002"), bookmarked())
    }
}
