/*
 * Stateless checks of network access and install source, plus window and settings-screen helpers;
 * each call works only on the context or activity passed in.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.view.WindowCompat

/**
 * Device and install checks and the window set-up the splash uses.
 */
object AppUtils {
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, so the result is false rather than an
        // exception.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isInstalledFromPlayStore(context: Context): Boolean {
        val installer = try {
            // API 30 and up read the install source info; older versions fall back to the
            // deprecated installer lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package name counts as no installer, so the comparison below answers
            // false.
            null
        }
        return installer == PLAY_STORE_PACKAGE
    }

    /**
     * Lays the splash out edge to edge.
     */
    fun applyWindowSettings(activity: Activity) {
        // With false, content draws behind the system bars, so the splash's views must apply the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /**
     * Opens this app's page in the system settings, for permissions that can only be granted there.
     */
    fun openAppSettings(activity: Activity, requestCode: Int) {
        // The package URI points the settings screen at this app; the result returns to the
        // activity's onActivityResult with requestCode.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }
}
