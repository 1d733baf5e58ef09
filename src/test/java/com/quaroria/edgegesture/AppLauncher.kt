/*
 * Walks the app from its launcher entry under Robolectric. Each activity is built and resumed and
 * the looper runs. The next activity it started is followed while it belongs to the app's own
 * package. The last screen reached is printed as its title, then the visible texts and untitled
 * switches of its view tree.
 */
package com.quaroria.edgegesture

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric as a launcher would (README: "Start"): the manifest's LAUNCHER
 * activity, then each screen it moves on to, and prints what the last screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The library initialisers the manifest declares (WorkManager, process lifecycle).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        // The loop ends at the first screen that starts nothing, or that starts something outside
        // the package, such as a system settings page.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            println("Started ${type.simpleName}")
            // Five seconds of looper time let delayed hand-offs fire before the next started
            // activity is read.
            AppTestSupport.idle(5_000)
            intent = shadowOf(screen).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
        }
        println("Screen: ${screen!!.javaClass.simpleName} (${screen.title})")
        show(screen.window.decorView)
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when {
            // CompoundButton is itself a TextView, so this branch has to come first; a switch that
            // has a text falls to the plain text line.
            view is CompoundButton && view.text.isNullOrEmpty() ->
                println("  [switch] ${view.resources.getResourceEntryName(view.id)}: ${if (view.isChecked) "on" else "off"}")
            view is TextView && view.text.isNotBlank() -> println("  ${view.text}")
            view is ViewGroup -> (0 until view.childCount).forEach { show(view.getChildAt(it)) }
        }
    }
}
