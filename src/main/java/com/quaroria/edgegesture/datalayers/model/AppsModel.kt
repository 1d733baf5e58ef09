/*
 * Describes an app; only the selection flag can change after creation.
 */
package com.quaroria.edgegesture.datalayers.model

import android.graphics.drawable.Drawable

data class AppsModel(
    val appName: String,
    val appPackageName: String,
    val appIcon: Drawable,
    var isSelected: Boolean
)
