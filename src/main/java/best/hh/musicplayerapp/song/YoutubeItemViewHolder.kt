/*
 * Looks up the row's views once per holder, and bind paints them from an Item's title and its
 * isBookmarked and isSelected flags.
 */
package best.hh.musicplayerapp.song

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import best.hh.musicplayerapp.R
import best.hh.musicplayerapp.data.ContentData.Item

import com.afollestad.recyclical.ViewHolder

/**
 * A row of item_songs: the title, the bookmark icon, and the playing look.
 */
class YoutubeItemViewHolder(itemView: View) : ViewHolder(itemView) {
    val content_layout: View = itemView.findViewById(R.id.content_layout)!!
    val videoBookmarkImageView: ImageView = itemView.findViewById(R.id.videoBookmarkImageView)!!
    private val videoTitleTextView: TextView = itemView.findViewById(R.id.videoTitleTextView)!!

    fun bind(index: Int, item: Item, isEditing: Boolean) {
        videoTitleTextView.text = item.title
        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        videoBookmarkImageView.setImageResource(if (item.isBookmarked) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off)
        // Unselected rows get a transparent background, which clears any playing colour left from
        // an earlier item in a recycled row.
        content_layout.setBackgroundResource(if (item.isSelected) R.color.row_playing else android.R.color.transparent)
    }
}
