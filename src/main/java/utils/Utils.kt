package utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.dialogs.AdHelper
import app.dialogs.OverlayUtils
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import com.quaroria.edgegesture.service.EdgeGestureService

/**
 * Whether EdgeGestureService is switched on in the system's accessibility settings.
 */
fun isServiceEnabled(context: Context): Boolean {
    val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        ?: return false
    val service = ComponentName(context, EdgeGestureService::class.java)
    return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
}

/**
 * True while the ad-free purchase is still open, that is until REMOVE_ADS_KEY is stored.
 */
fun isAdFree(context: Context): Boolean =
    !AppPref.getInstance().sharedPreferences.getBoolean(AppPref.REMOVE_ADS_KEY, false)

/**
 * Opens the app's store page for a rating, on the web when no store app is there.
 */
fun rateApp(context: Context) = OverlayUtils.startUpdate(context)

/**
 * Colours the status bar with the app's primary colour, with light icons.
 */
fun Activity.updateStatusBar() {
    @Suppress("DEPRECATION")
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
}

fun Activity.hideKeyboard(view: View) = OverlayUtils.hideKeyboard(this, view)

fun Activity.loadBanner(adContainer: ViewGroup) = AdHelper.loadBanner(this, adContainer)

fun Activity.loadInterstitial() = AdHelper.loadInterstitial(this)

fun Activity.showInterstitial() = AdHelper.showInterstitial(this)
