package best.hh.musicplayerapp.main

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import best.hh.musicplayerapp.BuildConfig
import best.hh.musicplayerapp.data.ContentData
import best.hh.musicplayerapp.data.ContentData.Item
import best.hh.musicplayerapp.util.SharedHelper

/**
 * The app's one view model: the current list from the bundled data file, the playing item, the
 * player's flags and the bookmark list.
 */
class MainViewModel(context: Context) : ViewModel() {

    val currentPlayingMusicList = MutableLiveData<ArrayList<Item>>()
    val currentPlayingMusic = MutableLiveData<Item>()
    val bookmarkMusicList = MutableLiveData<ArrayList<Item>>()
    val isRepeatMusic = MutableLiveData(false)
    val isFromDeeplink = MutableLiveData(false)
    val visibilityForMainActivityFabAndPlayerlayout = MutableLiveData<Boolean>()

    init {
        val json = context.assets.open(BuildConfig.DATA_ARRAY[0]).bufferedReader().use { it.readText() }
        val items = ContentData.parse(json).items
        loadBookmark()
        val bookmarked = bookmarkMusicList.value!!.map { it.videoId }.toSet()
        items.forEach { it.isBookmarked = it.videoId in bookmarked }
        currentPlayingMusicList.value = items
    }

    fun cueMusic(item: Item) {
        currentPlayingMusic.value = item
    }

    /** Steps forward (true) or backward (false) through the current list, wrapping at both ends. */
    fun moveToNextMusic(forward: Boolean) {
        val list = currentPlayingMusicList.value ?: return
        if (list.isEmpty()) return
        val index = list.indexOfFirst { it.videoId == currentPlayingMusic.value?.videoId }
        currentPlayingMusic.value = when {
            index < 0 -> list[0]
            forward -> list[(index + 1) % list.size]
            else -> list[(index - 1 + list.size) % list.size]
        }
    }

    fun loadBookmark() {
        bookmarkMusicList.value = SharedHelper.getBookmarks()
    }
}
