package app.dialogs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.application.BaseApplication

/**
 * Overlay permission checks, the overlay calls the screens make on pause and resume (they reach
 * the service through the broadcasts BaseApplication sends), toasts, the keyboard and the store's
 * update page.
 */
object OverlayUtils {

    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Hides the edge bars while the app's own screens are in front, when the service is on.
     */
    @JvmStatic
    fun refreshOverlay(context: Context) {
        if (AppPref.getInstance().sharedPreferences.getBoolean(AppPref.ACTION_MAIN_SERVICE_STATE, false)) {
            (context.applicationContext as? BaseApplication)?.hideOverlayViews()
        }
    }

    /**
     * Clears the overlay states of all three edges in the service.
     */
    @JvmStatic
    fun removeOverlay(context: Context) {
        (context.applicationContext as? BaseApplication)?.clearOverlayStates()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String, isLong: Boolean = false) {
        Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the app's store page so the user can update it, on the web when no store app is there.
     */
    @JvmStatic
    fun startUpdate(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
