/*
 * Checks, requests and explains runtime permissions through the AndroidX compat helpers. The
 * explaining dialog can't be closed by back or an outside tap, so one of its two buttons has to be
 * pressed. The object keeps the last dialog it showed so that dismissDialog can close it from
 * anywhere.
 */
package utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks and requests, and the dialog that explains a refused permission.
 */
object PermissionHelper {
    private var dialog: Dialog? = null

    /**
     * Every permission has to be granted; an empty array gives true.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * True as soon as one permission wants a rationale; an empty array gives false.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Shows title and description with an allow and a cancel button; each button closes the
     * dialog after its listener ran.
     */
    fun showPermissionDialog(
        activity: Activity,
        title: String,
        description: String,
        onAllow: View.OnClickListener,
        onCancel: View.OnClickListener
    ) {
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // getButton only returns the buttons after show(). Listeners set on the button views this
        // way replace the dialog's own click handling, so each one has to call dismiss itself.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            onAllow.onClick(it)
            alertDialog.dismiss()
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            onCancel.onClick(it)
            alertDialog.dismiss()
        }
        // Only the latest dialog is held; showing a new one replaces the reference.
        dialog = alertDialog
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
