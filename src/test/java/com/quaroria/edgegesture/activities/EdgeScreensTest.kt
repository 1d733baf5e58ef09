/*
 * Drives the left, right and bottom edge screens through their picker round trip. A row starts
 * GestureActionSelectionActivity for a result, and the test answers with an action code, a name
 * and an optional package. It then checks the stored preference and the row's label. Each test
 * ends by opening the edge's settings tab and going back, which has to finish the screen with a
 * result that carries the ads flag.
 */
package com.quaroria.edgegesture.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EdgeScreensTest {
    private val prefs get() = AppPref.instance.sharedPreferences

    /** Taps the row and answers the picker it opened with RESULT_OK and the given extras. */
    private fun pick(screen: Activity, row: View, code: Int, name: String, pkg: String? = null) {
        row.performClick()
        // Peeked rather than taken, since receiveResult needs the very request intent to route the
        // answer back.
        val request = shadowOf(screen).peekNextStartedActivityForResult().intent
        assertEquals(GestureActionSelectionActivity::class.java.name, request.component?.className)
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("SELECTED_ACTION", code)
            .putExtra("SELECTED_NAME", name).putExtra("SELECTED_APP_PACKAGE_NAME", pkg))
    }

    /** The settings icon opens the edge's tab; back then finishes with the flag the hook hands on. */
    private fun settingsThenBack(screen: ComponentActivity, settings: View, extra: String, showAds: Boolean) {
        settings.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(EdgeSettingsActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(extra, false))
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // Back finishes with RESULT_CANCELED yet still sets a result intent. The default is the
        // opposite of the expected flag, so a missing extra fails.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals(showAds, shadowOf(screen).resultIntent.getBooleanExtra("IS_SHOW_ADS", !showAds))
    }

    @Test
    fun leftEdgeStoresSystemActionRestoresItClearsAndOpensSettings() {
        val first = Robolectric.buildActivity(LeftEdgeActivity::class.java).setup()
        pick(first.get(), first.get().binding.llSwipeUp, 5, "Back")
        assertEquals(5, prefs.getInt("LEFT_EDGE_SWIPE_UP_SELECTED_ACTION", 0))
        assertEquals("Back", prefs.getString("ACTION_LEFT_EDGE_SWIPE_UP_CUSTOM_ACTION", null))
        // The screen is destroyed and built anew, so the label below can only come from the stored
        // preferences.
        first.pause().stop().destroy()
        val screen = Robolectric.buildActivity(LeftEdgeActivity::class.java).setup().get()
        // Code 5 is shown as the system label, then " : ", then the stored name.
        assertEquals(screen.getString(R.string.system) + " : Back", screen.binding.tvSwipeUpAction.text.toString())
        // Code 6 with an empty name clears the row back to its select-action text.
        pick(screen, screen.binding.llSwipeUp, 6, "")
        assertEquals(screen.getString(R.string.select_action), screen.binding.tvSwipeUpAction.text.toString())
        // The single tap's clear has a key of its own and leaves its system action's key alone
        pick(screen, screen.binding.llSingleTap, 5, "Home")
        pick(screen, screen.binding.llSingleTap, 6, "")
        assertEquals("Home", prefs.getString(AppPref.ACTION_LEFT_EDGE_SINGLE_TAP_CUSTOM_ACTION, null))
        settingsThenBack(screen, screen.binding.toolbar.ivSettings, "IS_COME_FROM_LEFT_EDGE_SETTINGS", true)
    }

    @Test
    fun rightEdgeStoresPickedAppAndOpensSettings() {
        val screen = Robolectric.buildActivity(RightEdgeActivity::class.java).setup().get()
        pick(screen, screen.binding.layoutSingleTap, 1, "Notes", screen.packageName)
        val launcher = ComponentName(screen.packageName, "${screen.packageName}.activities.SplashActivity")
        // A picked app is stored as the URI of a restart-task intent for that package's
        // SplashActivity, here the app's own.
        assertEquals(Intent.makeRestartActivityTask(launcher).toUri(0), prefs.getString("ACTION_RIGHT_EDGE_SINGLE_TAP_APP", null))
        assertEquals(screen.getString(R.string.app) + " : Notes", screen.binding.tvSingleTapAction.text.toString())
        // Unlike the left and bottom screens, the right one hands back false for IS_SHOW_ADS.
        settingsThenBack(screen, screen.binding.toolbar.ivSettings, "IS_COME_FROM_RIGHT_EDGE_SETTINGS", false)
    }

    @Test
    fun bottomEdgeStoresWebsiteAndOpensSettings() {
        val screen = Robolectric.buildActivity(BottomEdgeActivity::class.java).setup().get()
        // Code 4 stores the address itself as the website and shows it behind the website label.
        pick(screen, screen.binding.rlDoubleTap, 4, "https://www.example.com")
        assertEquals("https://www.example.com", prefs.getString("ACTION_BOTTOM_EDGE_DOUBLE_TAP_WEBSITE", null))
        assertEquals(screen.getString(R.string.website) + " : https://www.example.com", screen.binding.tvDoubleTapAction.text.toString())
        settingsThenBack(screen, screen.binding.toolbarBinding.ivSettings, "IS_COME_FROM_BOTTOM_EDGE_SETTINGS", true)
    }
}
