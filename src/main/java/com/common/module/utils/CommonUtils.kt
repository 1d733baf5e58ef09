package com.common.module.utils

import android.content.Context

/**
 * The screen width in pixels; the dialogs size themselves by it.
 */
var SCREEN_WIDTH = 0

/**
 * Records the screen width once the application starts.
 */
fun setBaseWindowDimensions(context: Context) {
    val metrics = context.resources.displayMetrics
    SCREEN_WIDTH = metrics.widthPixels
}
