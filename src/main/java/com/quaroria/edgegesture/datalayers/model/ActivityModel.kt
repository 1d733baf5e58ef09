/*
 * Holds one activity entry with its header name, package and app icon.
 */
package com.quaroria.edgegesture.datalayers.model

import android.graphics.drawable.Drawable

data class ActivityModel(
    var activityHeaderName: String,
    var activityName: String,
    var activityPackageName: String,
    var appIcon: Drawable
)
