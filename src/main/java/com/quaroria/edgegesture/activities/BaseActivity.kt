package com.quaroria.edgegesture.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.dialogs.AdDataStorage
import app.dialogs.AdHelper
import app.interfaces.ActivityCallbacks
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.datalayers.serverad.AdDataServer
import com.quaroria.edgegesture.datalayers.serverad.OnAdLoaded
import com.quaroria.edgegesture.billing.BillingClient

/**
 * The base of every screen: it inflates the screen's binding through the function it is given and
 * sets it as the content view, sends back presses to isBackHandled, and calls the screen's
 * ActivityCallbacks.onComplete once the ad start-up has finished.
 */
abstract class BaseActivity<B : ViewBinding>(private val bindingFactory: (LayoutInflater) -> B) :
    AppCompatActivity() {

    lateinit var binding: B
        private set

    /**
     * The screen's callbacks; a screen that returns null gets no onComplete.
     */
    protected abstract fun getListener(): ActivityCallbacks?

    /**
     * Answers a back press: true finishes the screen, false keeps it open.
     */
    protected abstract fun isBackHandled(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isBackHandled()) finish()
            }
        })
        AdHelper.gatherConsent(this) {
            if (!isFinishing) getListener()?.onComplete()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the background: an interstitial, unless an ad was open, the app was opening
        // one of its own screens, or ads were turned off.
        if (appWentToBackground && !adOpened && !loading && adsEnabled) {
            AdHelper.showInterstitial(this)
        }
        appWentToBackground = false
    }

    fun launchActivity(intent: Intent) {
        loading = true
        startActivity(intent)
    }

    /**
     * Asks the ad-data server for new data, keeps it, and answers with the stored purchase state.
     */
    fun setupAds(onAdLoaded: OnAdLoaded) {
        AdDataServer.fetchAdData(this)?.let { AdDataStorage.saveAdData(this, it) }
        onAdLoaded.adLoad(AppPref.getInstance().sharedPreferences.getBoolean(AppPref.REMOVE_ADS_KEY, false))
    }

    /**
     * Buys the remove-ads product; only a paid answer stores REMOVE_ADS_KEY.
     */
    fun startPurchase() {
        BillingClient.launchPurchase(this, REMOVE_ADS_PRODUCT) { paid, pending ->
            AppPref.getInstance().setValue("IS_PURCHASE_PENDING", pending)
            if (paid) AppPref.getInstance().setValue(AppPref.REMOVE_ADS_KEY, true)
        }
    }

    /**
     * The runtime permissions the splash asks for before it moves on; none by default.
     */
    open fun requiredPermissions(): Array<String> = emptyArray()

    open fun permissionRequestCode(): Int = 101

    companion object {
        const val REMOVE_ADS_PRODUCT = "remove_ads"

        private var adOpened = false
        private var loading = false
        private var adsEnabled = true
        private var appWentToBackground = false

        @JvmStatic
        fun setAdOpened(opened: Boolean) {
            adOpened = opened
        }

        @JvmStatic
        fun setLoading(isLoading: Boolean) {
            loading = isLoading
        }

        @JvmStatic
        fun setAdsEnabled(enabled: Boolean) {
            adsEnabled = enabled
        }

        @JvmStatic
        fun setAppWentToBackground(wentToBackground: Boolean) {
            appWentToBackground = wentToBackground
        }
    }
}
