package best.hh.musicplayerapp.extensions

import androidx.lifecycle.Lifecycle

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

/**
 * Hands on to the player library's loadOrCueVideo: plays the video while the screen is resumed,
 * else only cues it.
 */
object YouTubePlayerUtils {

    fun loadOrCueVideo(youTubePlayer: YouTubePlayer, lifecycle: Lifecycle, videoId: String, startSeconds: Float) {
        youTubePlayer.loadOrCueVideo(lifecycle, videoId, startSeconds)
    }
}
