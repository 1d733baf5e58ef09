/*
 * Groups an app with its activity list and a count kept as text; isListViewVisible starts false.
 */
package com.quaroria.edgegesture.datalayers.model

import android.graphics.drawable.Drawable

data class AppWithActivityModel(
    var appName: String,
    var appPackageName: String,
    var appIcon: Drawable,
    var totalActivity: String,
    var lstActivity: ArrayList<ActivityModel>,
    var isListViewVisible: Boolean = false
)
