package com.module.utils

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.quaroria.edgegesture.R

/**
 * Shows a dialog with a title, a message and a confirm and a cancel button. Confirm runs the
 * listener, then both buttons close the dialog.
 */
private fun showChoiceDialog(
    activity: Activity,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes confirm: Int,
    onConfirm: View.OnClickListener
): AlertDialog {
    val dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirm, null)
        .setNegativeButton(R.string.cancel, null)
        .show()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
        onConfirm.onClick(it)
        dialog.dismiss()
    }
    return dialog
}

/**
 * Offers the ad-free purchase; confirm starts it.
 */
fun showDialogBuyAdFree(activity: Activity, onConfirm: View.OnClickListener) {
    showChoiceDialog(activity, R.string.remove_ads, R.string.remove_ads_message, R.string.buy, onConfirm)
}

/**
 * Asks for a rating; confirm opens the store page.
 */
fun showRateAppDialog(activity: Activity, onConfirm: View.OnClickListener) {
    showChoiceDialog(activity, R.string.rate_app, R.string.rate_app_message, R.string.rate, onConfirm)
}

/**
 * Asks before leaving the app; confirm runs onExit. The screen stays open meanwhile, so this
 * answers false to the back hook.
 */
fun showDialogForExitApp(activity: Activity, onExit: View.OnClickListener): Boolean {
    showChoiceDialog(activity, R.string.exit_app, R.string.exit_app_message, R.string.exit, onExit)
    return false
}
