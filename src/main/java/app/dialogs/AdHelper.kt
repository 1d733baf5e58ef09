package app.dialogs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import utils.AdStatus

/**
 * Banner and interstitial ads through the ads SDK. Nothing is requested once REMOVE_ADS_KEY is
 * set, for an install that did not come from the Play Store, or before consent is gathered.
 */
object AdHelper {
    private const val BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"
    private const val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private var consentGathered = false
    private var interstitialAd: InterstitialAd? = null

    /**
     * Initialises the ads SDK and records the consent state, then runs onDone on the main thread.
     */
    fun gatherConsent(activity: Activity, onDone: () -> Unit) {
        MobileAds.initialize(activity) {
            consentGathered = true
            Handler(Looper.getMainLooper()).post(onDone)
        }
    }

    fun canRequestAds(): Boolean = consentGathered

    private fun adsAllowed(): Boolean {
        val preferences = AppPref.getInstance().sharedPreferences
        return !preferences.getBoolean(AppPref.REMOVE_ADS_KEY, false) &&
            preferences.getBoolean(AppPref.IS_FROM_PLAY_STORE, false) && canRequestAds()
    }

    fun shouldShowBanner(): Boolean = adsAllowed()

    /**
     * An adaptive banner as wide as the screen.
     */
    fun getAdSize(activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
    }

    /**
     * Loads a banner into the container, which stays hidden unless an ad loads.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, adContainer: ViewGroup) {
        if (!shouldShowBanner()) {
            adContainer.visibility = View.GONE
            return
        }
        val adView = AdView(activity).apply {
            setAdSize(getAdSize(activity))
            adUnitId = BANNER_AD_UNIT_ID
        }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adContainer.removeAllViews()
                adContainer.visibility = View.GONE
            }
        }
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Loads an interstitial for showInterstitial, unless one is already loaded.
     */
    @JvmStatic
    fun loadInterstitial(activity: Activity) {
        if (!adsAllowed() || interstitialAd != null) return
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /**
     * Shows the loaded interstitial once; without one nothing is shown.
     */
    @JvmStatic
    fun showInterstitial(activity: Activity) {
        val ad = interstitialAd ?: return
        if (!adsAllowed()) return
        interstitialAd = null
        AdStatus.setFullScreenAdShowing(true)
        ad.show(activity)
        AdStatus.setFullScreenAdShowing(false)
    }
}
