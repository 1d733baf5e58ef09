package com.quaroria.edgegesture

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.common.module.storage.AppPref
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * What the screens' tests share: the app as the test runner starts it, with clean preferences and
 * a WorkManager that runs work at once.
 */
object AppTestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun start() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
        // Granted, so that main's notification permission request starts nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun store(vararg values: Pair<String, Any>) = values.forEach { AppPref.getInstance().setValue(it.first, it.second) }

    fun prefs() = AppPref.getInstance().sharedPreferences

    /**
     * Turns EdgeGestureService on or off in the accessibility settings.
     */
    fun accessibility(on: Boolean) {
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            if (on) "${app.packageName}/com.quaroria.edgegesture.service.EdgeGestureService" else ""
        )
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun broadcasts(action: String): List<Intent> = shadowOf(app).broadcastIntents.filter { it.action == action }

    /**
     * Clicks the dialog view with this id.
     */
    fun Dialog.click(id: Int) {
        findViewById<TextView>(id).performClick()
        idle()
    }
}
