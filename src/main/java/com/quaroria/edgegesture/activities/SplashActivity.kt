/*
 * Runs the splash screen: it shows a version label, loads a banner and an interstitial ad, waits
 * on a countdown, checks runtime permissions, then opens the next screen and shows the
 * interstitial if one is ready. Timers and ad callbacks all converge on
 * checkPermissionsThenProceed, which either asks for permissions or calls proceedToNextScreen.
 * Shared flags coordinate those callers: navigated allows one navigation, proceeded stops onStop
 * and back from closing the app, adClicked hands the flow to onResume, and
 * proceedOnInterstitialLoad lets the interstitial callback finish the wait. The flow starts from
 * init, called by onCreate or by onComplete.
 */
package com.quaroria.edgegesture.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quaroria.edgegesture.R
import app.binding.ActivitySplashBinding
import app.interfaces.ActivityCallbacks
import app.dialogs.AdHelper
import app.dialogs.DialogsKt.showDismissDialog
import utils.AdStatus
import utils.AppUtils
import utils.PermissionHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    ActivityCallbacks {

    /**
     * Holds at most one countdown; cancelTimer stops the current one before a replacement is
     * assigned.
     */
    private var timer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set once in proceedToNextScreen, so later calls from timers, ad callbacks or permission
     * results do nothing.
     */
    private var navigated: Boolean = false
    /**
     * Must be set by loadSplashConfig before init builds the timer; otherwise the countdown would
     * start at 0 ms and finish at once.
     */
    private var splashDelayMs: Int = 0
    private var proceeded: Boolean = false
    /**
     * After the first request, checkPermissionsThenProceed does nothing, and progress comes only
     * from onRequestPermissionsResult or the rationale dialog.
     */
    private var permissionRequested: Boolean = false
    private var adClicked: Boolean = false
    /**
     * Set when the banner fails before the interstitial has loaded, so the interstitial's load
     * result ends the wait.
     */
    private var proceedOnInterstitialLoad: Boolean = false

    private fun init() {
        BaseActivity.setAdOpened(false)
        showVersion()
        loadAds()
        loadSplashConfig()
        // With ads enabled, online and a Play Store install, onFinish fires after 15 000 ms;
        // onTick does nothing.
        timer = object : CountDownTimer(splashDelayMs.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                checkPermissionsThenProceed()
            }
        }.start()
    }

    private fun requestPermissionsNow() {
        PermissionHelper.requestPermissions(this, requiredPermissions(), permissionRequestCode())
    }

    /**
     * The notice of a purchase that is still pending; a finished purchase needs none.
     */
    private fun showPurchaseDialog() {
        if (AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)) {
            showDismissDialog(this)
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun checkPermissionsThenProceed() {
        if (!permissionRequested) {
            // An empty permission list, or one that is already fully granted, goes straight to the
            // next screen.
            if (requiredPermissions().isNotEmpty() && !PermissionHelper.hasPermissions(this, requiredPermissions())) {
                permissionRequested = true
                PermissionHelper.dismissDialog()
                requestPermissionsNow()
            } else {
                proceedToNextScreen()
            }
        }
    }


    private fun loadBannerAd(adContainer: ViewGroup?) {
        // A banner is loaded only for Play Store installs; otherwise the container's visibility is
        // left as it is.
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isFromPlayStore) return

        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds || !AdHelper.canRequestAds()) {
            adContainer?.visibility = View.GONE
            return
        }

        // A null container makes childCount null, which is not 0, so the method returns here; past
        // this check the container is non-null and empty, and a second banner is not added.
        if (adContainer?.childCount != 0) return

        val adView = AdView(this).apply {
            setAdSize(AdHelper.getAdSize(this@SplashActivity))
            adUnitId = "YOUR_BANNER_AD_UNIT_ID"

        }

        adContainer?.removeAllViews()
        adContainer?.addView(adView)

        adContainer?.visibility = View.VISIBLE

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (isFinishing) return
                val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
                if (!isRemoveAds && AdHelper.canRequestAds()) {
                    adContainer?.visibility = View.VISIBLE
                    super.onAdLoaded()
                } else {
                    adContainer?.visibility = View.GONE
                }
                // The splash countdown is replaced by a 10 s one. From 5 s remaining onward, each
                // tick moves on early if the interstitial has loaded; otherwise onFinish moves on
                // at 10 s.
                cancelTimer()
                timer = object : CountDownTimer(10_000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (millisUntilFinished <= 5000) {
                            // After a banner click, neither tick nor finish moves on; onResume
                            // does.
                            if (adClicked) return
                            if (interstitialAd != null) {
                                cancelTimer()
                                checkPermissionsThenProceed()
                            }
                        }
                    }

                    override fun onFinish() {
                        if (!adClicked) {
                            checkPermissionsThenProceed()
                        }
                    }
                }.apply { start() }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                if (isFinishing) return
                // In the else branch the splash countdown is not cancelled, so it still moves on
                // when it finishes if the interstitial never reports back.
                adContainer?.removeAllViews()
                if (interstitialAd != null) {
                    cancelTimer()
                    checkPermissionsThenProceed()
                } else {
                    proceedOnInterstitialLoad = true
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                cancelTimer()
                // Marks the splash as proceeded so that leaving for the ad's destination does not
                // close the app in onStop. No timer then moves on; onResume does on return.
                proceeded = true
                adClicked = true
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }
        }
    }

    private fun finishApp() {
        // Closes every activity in this task, not just the splash.
        finishAffinity()
        cancelTimer()
    }

    private fun loadAds() {
        loadBannerAd(binding.adLayout.adContainer)
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        // When ads cannot be requested, no interstitial is loaded and only the timers move the
        // flow on.
        if (AdHelper.canRequestAds()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this@SplashActivity,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        if (isFinishing) return
                        interstitialAd = ad
                        setFullScreenCallback()
                        if (proceedOnInterstitialLoad) {
                            cancelTimer()
                            checkPermissionsThenProceed()
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (isFinishing) return
                        // A failed load also moves on if the banner is waiting, so the splash does
                        // not stall.
                        interstitialAd = null
                        if (proceedOnInterstitialLoad) {
                            cancelTimer()
                            checkPermissionsThenProceed()
                        }
                    }
                })
        }
    }

    private fun proceedToNextScreen() {
        if (isFinishing) return
        if (!navigated) {
            navigated = true
            // Offline with isStatusChanged set goes to DemoActivity; any other case goes to
            // MainActivity.
            if (!AppUtils.isOnline(this) && AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            } else {
                launchActivity(Intent(this, MainActivity::class.java))
            }
            if (AdHelper.canRequestAds()) {
                if (interstitialAd != null) {
                    // The interstitial is shown over this activity right after the next screen is
                    // started.
                    interstitialAd?.show(this@SplashActivity)
                }
            }
            // Must be set before finish: otherwise onStop would call finishApp and finishAffinity
            // would also close the screen that was just launched.
            proceeded = true
            finish()
        }
    }

    private fun loadSplashConfig() {
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        // For example, a Play Store install that is online with ads gets 15 000 ms; removed ads,
        // being offline or a non-Play-Store install each give 3 000 ms.
        splashDelayMs = if (isRemoveAds) 3_000 else 15_000

        if (!AppUtils.isOnline(this)) {
            splashDelayMs = 3_000
        }
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isFromPlayStore) {
            splashDelayMs = 3_000
        }
    }

    private fun showVersion() {
        // The version text is the string resource followed by a fixed "1.0.0".
        binding.tvVersion.text = getString(R.string.version) + "1.0.0"
    }


    private fun showPermissionRationale(code: Int, title: String, desc: String) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showPermissionDialog(
            this,
            title,
            desc,
            { _ ->
                if (!PermissionHelper.shouldShowRationale(this, requiredPermissions())) {
                    AppUtils.openAppSettings(this, code)
                    proceeded = true
                } else {
                    PermissionHelper.requestPermissions(this, requiredPermissions(), code)
                }
            },
            { _ ->
                proceedToNextScreen()
            }
        )
    }

    override fun getListener(): ActivityCallbacks = this

    override fun isBackHandled(): Boolean {
        // Back before the flow has moved on closes the whole app; the back press is always
        // consumed.
        if (!proceeded) finishApp()
        return true
    }


    override fun onComplete() {
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyWindowSettings(this)
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        // Both branches end in showPurchaseDialog, which rechecks the pending flag, so the notice
        // appears exactly when a purchase is pending.
        if (!isRemoveAds) {
            val isPurchasePending = AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
            if (isPurchasePending) {
                showPurchaseDialog()
            }
        } else {
            showPurchaseDialog()
        }
        val isFromPlayStore = AppUtils.isInstalledFromPlayStore(this)
        // Stored before init so that loadSplashConfig and loadBannerAd read this launch's value.
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", isFromPlayStore)

        // When online but ads cannot yet be requested, and ads are not removed, init is skipped
        // here; the flow then starts only when onComplete calls init.
        if (AppUtils.isOnline(this) && !AdHelper.canRequestAds()) {
            val isRemoveAdsSec = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isRemoveAdsSec) {
                return
            }
        }
        init()
    }

    override fun onPause() {
        AppUtils.applyWindowSettings(this)
        super.onPause()
    }

    override fun onResume() {
        BaseActivity.setAdOpened(false)
        AppUtils.applyWindowSettings(this)
        super.onResume()
        // Returning from a clicked banner resumes the flow; adClicked stays true, and navigated
        // keeps any repeat from navigating twice.
        if (adClicked) checkPermissionsThenProceed()
    }


    override fun onStop() {
        // Leaving the splash before it has moved on, for example by going home, closes the app.
        if (!proceeded) finishApp()
        super.onStop()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode()) {
            val grantedPermissions = ArrayList<String>()
            // grantResults and permissions are indexed in parallel, so each granted result keeps
            // the permission at the same index.
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permissions[i])
                }
            }
            // Equal sizes mean every result was granted.
            if (grantedPermissions.size == grantResults.size) {
                // An empty result array, from a cancelled request, moves on as well.
                proceedToNextScreen()
                return
            }
            val title = getString(R.string.permission_msg)
            val desc = ""
            showPermissionRationale(requestCode, title, desc)
        }
    }

    // Back from the app settings that the rationale dialog opened: the flow moves on, as it does
    // when the dialog is declined.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == permissionRequestCode()) proceedToNextScreen()
    }

    fun setFullScreenCallback() {
        // Keeps the shared full-screen flag in step with the interstitial. The reference is
        // cleared once the ad shows, so the same ad cannot be shown twice.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdStatus.setFullScreenAdShowing(false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdStatus.setFullScreenAdShowing(false)
            }

            override fun onAdShowedFullScreenContent() {
                AdStatus.setFullScreenAdShowing(true)
                interstitialAd = null
            }
        }
    }
}
