package best.hh.musicplayerapp.ad

import com.google.android.gms.ads.AdRequest

/**
 * The ad request that interstitial loads use.
 */
object AdKey {

    fun getAdRequest() = AdRequest()
}
