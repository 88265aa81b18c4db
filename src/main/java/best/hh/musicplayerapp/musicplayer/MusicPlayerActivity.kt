/*
 * Plays a queue of YouTube items in an embedded player and lists them below it, with controls for
 * previous, next, repeat, share and fullscreen. The queue, the current item, the repeat flag and
 * the deeplink flag live in a MainViewModel. The activity observes them, copying the list into
 * dataSource and calling playMusic whenever the current item changes; playMusic also highlights
 * and scrolls to that item's row. Once the player reports ready it is stored in youTubePlayer, and
 * each ENDED state either replays the current item or asks the view model for the next one. The
 * interstitial ad and the exit dialog are rebuilt in every onStart, and back presses depend on
 * both.
 */
package best.hh.musicplayerapp.musicplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import best.hh.musicplayerapp.BaseActivity
import best.hh.musicplayerapp.R
import best.hh.musicplayerapp.ad.AdKey
import best.hh.musicplayerapp.ad.BackDialogSharing
import best.hh.musicplayerapp.data.ContentData
import best.hh.musicplayerapp.data.ContentData.Item
import best.hh.musicplayerapp.extensions.YouTubePlayerUtils
import best.hh.musicplayerapp.main.MainViewModel
import best.hh.musicplayerapp.noti.NotificationUtils
import best.hh.musicplayerapp.song.YoutubeItemViewHolder
import best.hh.musicplayerapp.util.SharedHelper

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.android.gms.ads.InterstitialAd
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

import kotlinx.android.synthetic.main.layout_music_player.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class MusicPlayerActivity : BaseActivity() {

    /**
     * Created in setUpAds on every onStart; onBackPressed and the exit dialog read isLoaded, so it
     * must be initialised before either of them runs.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Replaced with a fresh instance on each onStart, with a listener that shares, or shows the
     * loaded interstitial and then finishes.
     */
    private var backSharingDialog: BackDialogSharing? = null
    /**
     * Set only from onReady; it stays null until then, so playMusic skips loading and onDestroy
     * skips the release.
     */
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Holds the player's fullscreen state as read back after the last toggle through
     * doEnterAndExitFullScreen.
     */
    private var fullscreen = false

    init {
        backSharingDialog?.setOnClickListener(object : BackDialogSharing.OnClickListener {
            override fun onShareClick() {
                clickShare()
            }

            override fun onExitClick() {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
                finish()
            }
        })
    }

    companion object {
        enum class FROM {
            SELECTED_SONG,
            SELECTED_CHECKBOX,
            BOOKMARK
        }

        fun start(context: Context) {
            val intent = Intent(context, MusicPlayerActivity::class.java)
            context.startActivity(intent)
        }


        /**
         * Builds a back stack from the parent declared for this activity in the manifest, so going
         * back from here leads to that parent.
         */
        fun startOnTop(context: Context) {
            TaskStackBuilder.create(context).addParentStack(MusicPlayerActivity::class.java)
                .addNextIntent(Intent(context, MusicPlayerActivity::class.java))
                .startActivities()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_music_player)
        setUpViews()
        setUpYoutube()
        // Each emission replaces the whole list rather than merging it into the current rows.
        mainViewModel.currentPlayingMusicList.observe(this, object : Observer<ArrayList<ContentData.Item>> {
            override fun onChanged(list: ArrayList<ContentData.Item>) {
                dataSource.clear()
                dataSource.addAll(list)
            }

        })
    }

    override fun onStart() {
        super.onStart()
        setUpAds()

    }

    private fun setUpAds() {
        // A new ad object per onStart means an ad loaded earlier is dropped and has to load again.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_back_front_key)
        // When the helper refuses, nothing loads and isLoaded stays false, so back presses finish
        // without showing the dialog.
        if (SharedHelper.canShowAd(1)) {
            mInterstitialAd.loadAd(AdKey.getAdRequest())
        }
        backSharingDialog = BackDialogSharing.newInstance()
        backSharingDialog?.setOnClickListener(object : BackDialogSharing.OnClickListener {
            override fun onShareClick() {
                clickShare()
            }

            override fun onExitClick() {
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
                finish()
            }
        })
    }

    /**
     * Sends a plain-text message, made of the app name plus a store link built from packageName,
     * through the system chooser.
     */
    internal fun clickShare() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT, getString(R.string.appname)
                    + " 無料で曲を聞いてみてください。今すぐ聞く。 \nhttps://play.google.com/store/apps/details?id=" + packageName
        )
        startActivity(Intent.createChooser(intent, "共有する"))
    }

    private fun setUpViews() {
        btnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }

        })
        kaSharingFab2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickShare()
            }
        })
        enterExitFullscreenButtonInScreen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                doEnterAndExitFullScreen()
            }
        })
        btnPrevious.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // moveToNextMusic takes the direction: false here for previous, and true for next
                // and for the end of a track.
                mainViewModel.moveToNextMusic(false)
            }

        })

        btnRepeat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Toggles the flag; the !! requires isRepeatMusic to already hold a value when
                // this is tapped.
                mainViewModel.isRepeatMusic.value = !mainViewModel.isRepeatMusic.value!!
            }

        })

        btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mainViewModel.moveToNextMusic(true)
            }

        })


        mainViewModel.isRepeatMusic.observe(this, object : Observer<Boolean> {
            override fun onChanged(isRepeat: Boolean) {
                btnStatus.text = if (isRepeat) "一曲だけを繰り返し再生" else "順番に再生"
            }

        })

        music_player_recyclerview.setup {
            withDataSource(dataSource)
            withLayoutManager(LinearLayoutManager(this@MusicPlayerActivity))
            withItem<Item, YoutubeItemViewHolder>(R.layout.item_songs) {
                onBind(::YoutubeItemViewHolder) { index, item ->
                    bind(index, item, false)
                    content_layout.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Tapping a row selects it through the view model rather than by
                            // calling playMusic directly.
                            mainViewModel.cueMusic(item)
                        }

                    })
                    videoBookmarkImageView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Toggles the bookmark, re-reads its state, redraws only this row,
                            // then has the view model reload its bookmark list.
                            if (item.isBookmarked) {
                                removeBookmarkVideo(item)
                            } else {
                                bookmarkVideo(item)
                            }
                            checkBookmark(item)
                            dataSource.invalidateAt(index)
                            mainViewModel.loadBookmark()


                        }

                    })
                }

            }

        }
    }

    override fun onDestroy() {
        // The player exists only after onReady, so pause and release run only in that case.
        if (youTubePlayer != null) {
            youTubePlayer?.pause()
            youtube_player_view?.release()
        }
        // Set before super.onDestroy, whatever the reason the activity is being destroyed.
        mainViewModel.visibilityForMainActivityFabAndPlayerlayout.value = true
        super.onDestroy()
    }

    private fun showNotification(item: Item) {
        // Posts the notification on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            NotificationUtils.showNotificaiton(this@MusicPlayerActivity, item, getString(R.string.appname))
        }


    }

    /**
     * Attached to the player in onReady so it follows the player's state and position from then
     * on.
     */
    private val playerTracker = YouTubePlayerTracker()
    private fun setUpYoutube() {

        // Ties the player view to this activity's lifecycle so it reacts to lifecycle events on
        // its own.
        lifecycle.addObserver(youtube_player_view)
        mainViewModel.currentPlayingMusic.observe(this, object : Observer<Item> {
            override fun onChanged(item: Item) {
                playMusic(item)
                // An item opened from a deeplink clears the flag and cancels the existing
                // notification once; every later item posts a notification.
                if (mainViewModel.isFromDeeplink.value == true) {
                    mainViewModel.isFromDeeplink.value = false
                    NotificationUtils.cancelNotification(this@MusicPlayerActivity)
                } else {
                    showNotification(item)
                }
            }

        })
        youtube_player_view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@MusicPlayerActivity.youTubePlayer = youTubePlayer
                youTubePlayer.addListener(playerTracker)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // At the end, repeat plays the same item again; otherwise the next one plays.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    if (mainViewModel.isRepeatMusic.value == true) {
                        mainViewModel.currentPlayingMusic.value?.let { playMusic(it) }
                    } else {
                        mainViewModel.moveToNextMusic(true)
                    }
                }
            }
        })

    }

    /**
     * Declared down here but initialised at construction, so it exists before onCreate's observer
     * and the recycler setup use it.
     */
    val dataSource: DataSource<Item> = dataSourceTypedOf(mutableListOf<Item>())

    /**
     * Until onReady has stored the player, the load step is skipped and only the list selection
     * updates.
     */
    internal fun playMusic(music: Item) {
        if (youTubePlayer != null) {
            YouTubePlayerUtils.loadOrCueVideo(
                youTubePlayer!!, lifecycle, music.videoId, 0f
            )

        }

        // Marks each row whose videoId matches and keeps the index of the last match. Example:
        // with rows A, B, C and music B, only B is selected and selectedItemIndex is 1; with no
        // match it stays 0, the same as a match on the first row.
        var index = 0
        var selectedItemIndex = 0
        dataSource.toList().forEach {
            if (it.videoId == music.videoId) {
                it.isSelected = true
                selectedItemIndex = index
            } else {
                it.isSelected = false
            }
            index++
        }
        // On the top row the plain divider shows; further down the list the shadow divider shows
        // instead.
        if (selectedItemIndex == 0) {
            divider.visibility = View.VISIBLE
            shadow_divider.visibility = View.GONE
        } else {
            divider.visibility = View.GONE
            shadow_divider.visibility = View.VISIBLE

        }
        music_player_recyclerview.scrollToPosition(selectedItemIndex)

        // Redraws all rows so both the cleared and the newly set isSelected flags appear.
        dataSource.invalidateAll()


    }

    /**
     * The fullscreen flag is read from the player, which its own fullscreen button also changes, and
     * the in-screen button is visible only while fullscreen.
     */
    internal fun doEnterAndExitFullScreen() {
        if (youtube_player_view.isFullScreen()) {
            youtube_player_view.exitFullScreen()
        } else {
            youtube_player_view.enterFullScreen()
        }
        // Reads the state back from the player after the call instead of just flipping the field.
        fullscreen = youtube_player_view.isFullScreen()
        enterExitFullscreenButtonInScreen.visibility = if (fullscreen)
            View.VISIBLE else View.GONE
    }

    protected val mainViewModel: MainViewModel by viewModel()

    override fun onBackPressed() {
        // A press while fullscreen only leaves fullscreen and does nothing else.
        if (youtube_player_view.isFullScreen()) {
            doEnterAndExitFullScreen()
            return
        }
        try {
            if (backSharingDialog != null) {
                // The dialog appears only when it is not already added and an interstitial is
                // ready to follow it; in every other case the activity finishes at once.
                if (!backSharingDialog!!.isAdded) {
                    if (mInterstitialAd.isLoaded) {
                        backSharingDialog!!.show(supportFragmentManager, "share_dialog")
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        } catch (e: Exception) {
            Answers.getInstance()
                .logCustom(CustomEvent("share_dialog_crash"))
            finish()
        }

    }

}
