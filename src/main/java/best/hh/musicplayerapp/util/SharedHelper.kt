package best.hh.musicplayerapp.util

import android.content.Context
import android.content.SharedPreferences

import best.hh.musicplayerapp.data.ContentData
import best.hh.musicplayerapp.data.ContentData.Item

import org.json.JSONArray

/**
 * The app's preferences: the ad counter and the bookmarked items, in the order they were bookmarked.
 */
object SharedHelper {
    private const val KEY_AD_CHANCES = "ad_chances"
    private const val KEY_BOOKMARKS = "bookmarks"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("music_player", Context.MODE_PRIVATE)
    }

    /** Counts this chance to show an ad; ads show on every n-th chance. */
    fun canShowAd(n: Int): Boolean {
        val chances = prefs.getInt(KEY_AD_CHANCES, 0) + 1
        prefs.edit().putInt(KEY_AD_CHANCES, chances).apply()
        return chances % n == 0
    }

    fun getBookmarks(): ArrayList<Item> =
        ContentData.parseItems(JSONArray(prefs.getString(KEY_BOOKMARKS, "[]")))

    fun setBookmarks(items: List<Item>) {
        prefs.edit().putString(KEY_BOOKMARKS, JSONArray(items.map { it.toJson() }).toString()).apply()
    }

    fun isBookmarked(item: Item) = getBookmarks().any { it.videoId == item.videoId }
}
