/*
 * Stand-in for Google Mobile Ads (an ad service, not served by a registry): an interstitial that
 * becomes loaded when asked to load and shows nothing.
 */
package com.google.android.gms.ads

import android.content.Context

class AdRequest

class InterstitialAd(val context: Context) {
    var adUnitId: String? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        isLoaded = false
    }
}
