/*
 * Bookmark helpers shared by the screens; each call reads the whole saved list from SharedHelper
 * and writes back a changed copy.
 */
package best.hh.musicplayerapp

import androidx.appcompat.app.AppCompatActivity

import best.hh.musicplayerapp.data.ContentData.Item
import best.hh.musicplayerapp.util.SharedHelper

/**
 * Base of the app's screens: bookmarks kept in SharedHelper's preferences.
 */
open class BaseActivity : AppCompatActivity() {

    fun bookmarkVideo(item: Item) {
        // Appends without checking, so bookmarking the same videoId twice stores it twice.
        SharedHelper.setBookmarks(SharedHelper.getBookmarks() + item)
    }

    fun removeBookmarkVideo(item: Item) {
        // Matches by videoId, so every stored copy with that id is dropped.
        SharedHelper.setBookmarks(SharedHelper.getBookmarks().filter { it.videoId != item.videoId })
    }

    fun checkBookmark(item: Item) {
        // Only sets the flag; redrawing the row is left to the caller.
        item.isBookmarked = SharedHelper.isBookmarked(item)
    }
}
