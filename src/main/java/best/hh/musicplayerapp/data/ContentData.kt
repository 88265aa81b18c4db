/*
 * Parses the bundled data file into Items, and turns single Items back into JSON for bookmark
 * storage.
 */
package best.hh.musicplayerapp.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's data file: `{"items": [{"videoId": "...", "title": "..."}, ...]}`.
 */
class ContentData(val items: ArrayList<Item>) {

    class Item(val videoId: String, val title: String) {
        /**
         * These runtime flags are not written by toJson, so they are false again after any parse.
         */
        var isSelected = false
        var isBookmarked = false

        fun toJson(): JSONObject = JSONObject().put("videoId", videoId).put("title", title)
    }

    companion object {
        fun parse(json: String) = ContentData(parseItems(JSONObject(json).getJSONArray("items")))

        /**
         * getJSONObject and getString throw JSONException on a missing key or a non-object entry,
         * so one bad entry fails the whole parse.
         */
        fun parseItems(array: JSONArray) = ArrayList((0 until array.length()).map {
            val item = array.getJSONObject(it)
            Item(item.getString("videoId"), item.getString("title"))
        })
    }
}
