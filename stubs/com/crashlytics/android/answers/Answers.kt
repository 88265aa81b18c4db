/*
 * Stand-in for Crashlytics Answers (an analytics service, not served by a registry): custom events
 * go to the log.
 */
package com.crashlytics.android.answers

import android.util.Log

class CustomEvent(val name: String)

class Answers private constructor() {

    fun logCustom(event: CustomEvent) {
        Log.i("Answers", event.name)
    }

    companion object {
        private val instance = Answers()

        fun getInstance() = instance
    }
}
