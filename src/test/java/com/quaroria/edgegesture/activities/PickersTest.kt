/*
 * Tests the pickers a gesture row leads to: the action chooser, the website dialog, the app list,
 * the activity list and the system action list. Each is checked through the result intent it
 * finishes with. Fake packages are installed into the shadow package manager. The app lists load
 * on a background dispatcher, so the tests poll the main looper until the expected state appears.
 * RecyclerViews are measured and laid out by hand so that their rows exist to read and click.
 */
package com.quaroria.edgegesture.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the screen up to resumed, with a plain explicit intent unless one is given.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    // Runs the main thread until the condition holds: the app lists load on Dispatchers.IO
    private fun until(condition: () -> Boolean) {
        // At most 300 rounds of idling, checking and a 10 ms sleep, so about three seconds of wall
        // time before the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    // Lays the list out so that its rows exist
    private fun RecyclerView.rows(): List<View> {
        // Uses an exact frame of 1080 by 1920 pixels; only the rows that fit in it are created and
        // returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads one extra of the result intent; null when the extra or the whole extras bundle is
     * missing.
     */
    private fun Activity.result(name: String) = shadowOf(this).resultIntent.extras?.get(name)

    // A launcher app with its Main activity and others (name to exported)
    private fun install(pkg: String, label: String, vararg others: Pair<String, Boolean>) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label } })
        for ((name, isExported) in listOf("Main" to true) + others) {
            pm.addActivityIfNotPresent(ComponentName(pkg, "$pkg.$name")).apply { nonLocalizedLabel = name; exported = isExported }
        }
        // Only Main gets the MAIN/LAUNCHER filter, so each install adds exactly one launchable
        // app, whatever its other activities.
        pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun actionPickerReturnsEachRowsCodeAndKeepsOpenOnCancel() {
        // Any column of this URI's cursor reads "notes.pdf", which becomes the picked file's name.
        val file = Uri.parse("content://com.example.docs/document/7")
        val picked = Intent().putExtra("SELECTED_NAME", "Notes").putExtra("SELECTED_APP_PACKAGE_NAME", "com.example.notes")
        // Maps each code to what its row starts: a screen's class name, or the system chooser's
        // action for code 3.
        val opens = mapOf(1 to AppActivity::class.java.name, 2 to ActivityOfAppsActivity::class.java.name, 3 to Intent.ACTION_CHOOSER, 5 to CustomActionActivity::class.java.name)
        for ((code, target) in opens) {
            val a = launch(GestureActionSelectionActivity::class.java)
            shadowOf(a.contentResolver).setCursor(file, object : BaseCursor() {
                override fun getColumnIndex(columnName: String) = 0
                override fun moveToFirst() = true
                override fun getString(columnIndex: Int) = "notes.pdf"
                override fun close() {}
            })
            val row = with(a.binding) { mapOf(1 to rlApps, 2 to rlActivity, 3 to rlActionContent, 5 to rlSystem)[code]!! }
            // First the sub-picker is cancelled, then the row is tapped again and something is picked
            for (ok in listOf(false, true)) {
                row.performClick()
                val started = shadowOf(a).nextStartedActivityForResult.intent
                assertEquals(target, started.component?.className ?: started.action)
                shadowOf(a).receiveResult(started, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                    if (!ok) null else if (code == 3) Intent().setData(file) else picked)
                assertEquals(ok, a.isFinishing)
            }
            assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
            assertEquals(code, a.result("SELECTED_ACTION"))
            assertEquals(if (code == 3) "notes.pdf" else "Notes", a.result("SELECTED_NAME"))
            // Worked through: codes 1 and 2 return the package. Code 5 returns no package although
            // its answer carried one. Only code 3 returns the file, as an ACTION_VIEW intent URI.
            assertEquals(if (code < 3) "com.example.notes" else null, a.result("SELECTED_APP_PACKAGE_NAME"))
            assertEquals(if (code == 3) Intent(Intent.ACTION_VIEW).setData(file).toUri(0) else null, a.result("SELECTED_FILE_NAME"))
        }
        val clear = launch(GestureActionSelectionActivity::class.java)
        clear.binding.rlClearAction.performClick()
        // The clear row answers at once with code 6 and an empty name, with no sub-picker.
        assertEquals(listOf(6, ""), listOf(clear.result("SELECTED_ACTION"), clear.result("SELECTED_NAME")))
    }

    @Test
    fun websiteDialogNormalisesTheAddressAndRejectsEmptyOrInvalidText() {
        val a = launch(GestureActionSelectionActivity::class.java)
        a.binding.rlWebsite.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.websiteInput)
        for (text in listOf("", "not a site")) {
            input.setText(text)
            dialog.findViewById<View>(R.id.submitButton).performClick()
            assertEquals(a.getString(R.string.please_enter_website), input.error?.toString())
            // Empty and malformed text both set the same error, and the dialog and the screen stay
            // open.
            assertTrue(dialog.isShowing && !a.isFinishing)
        }
        input.setText("example.com")
        dialog.findViewById<View>(R.id.submitButton).performClick()
        assertFalse(dialog.isShowing)
        // "example.com" gains the https scheme and the www prefix, and comes back with code 4.
        assertEquals(listOf(4, "https://www.example.com"), listOf(a.result("SELECTED_ACTION"), a.result("SELECTED_NAME")))

        // A scheme capitalised by the keyboard is recognised as one
        val again = launch(GestureActionSelectionActivity::class.java)
        again.binding.rlWebsite.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.websiteInput).setText("Https://example.com")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitButton).performClick()
        assertEquals("https://www.example.com", again.result("SELECTED_NAME"))
    }

    @Test
    fun appPickerListsSearchesAndPicksOrStoresTheTickedAppsOfAnEdge() {
        install("com.example.notes", "Notes")
        install("com.example.browser", "Browser #2")
        val a = launch(AppActivity::class.java)
        until { a.binding.rvApps.adapter != null }
        // The rows are not in install order: "Browser #2" comes first, though Notes was installed
        // first.
        assertEquals(listOf("Browser #2", "Notes"), a.binding.rvApps.rows().map { it.text(R.id.tvAppName) })
        a.binding.toolbar.ivSearch.performClick()
        a.binding.toolbar.edtSearch.setText("NO")
        // "NO" leaves only Notes, so the search ignores case.
        until { a.binding.rvApps.adapter!!.itemCount == 1 }
        a.binding.rvApps.rows().single().performClick()
        assertEquals(listOf("Notes", "com.example.notes"), listOf(a.result("SELECTED_NAME"), a.result("SELECTED_APP_PACKAGE_NAME")))
        assertTrue(a.isFinishing)

        // Edge-setting mode as EdgeSettingsActivity opens it for the bottom edge: Browser was stored
        AppPref.getInstance().setValue("BOTTOM_SELECTED_APPS", "com.example.browser")
        // Position 2 makes the picker read and write the bottom edge's BOTTOM_SELECTED_APPS.
        val edge = launch(AppActivity::class.java, Intent(app, AppActivity::class.java)
            .putExtra("IS_COME_FROM_EDGE_SETTING", true).putExtra("VIEWPAGER_POSITION", 2))
        until { edge.binding.rvApps.adapter != null }
        // Each tap toggles a row. Browser, stored as ticked, is unticked and Notes is ticked,
        // which the save then writes back.
        edge.binding.rvApps.rows().forEach { it.performClick() }
        assertEquals(View.VISIBLE, edge.binding.btnSave.visibility)
        edge.binding.btnSave.performClick()
        assertEquals("com.example.notes", AppPref.getInstance().sharedPreferences.getString("BOTTOM_SELECTED_APPS", null))
        assertTrue(edge.isFinishing)
    }

    // The list is loaded and the loading coroutine has ended (back would cancel it otherwise)
    private fun loaded(a: ActivityOfAppsActivity) = a.binding.loadingAnimation.visibility == View.GONE &&
        (ActivityOfAppsActivity::class.java.getDeclaredField("job").apply { isAccessible = true }.get(a) as Job).children.none()

    @Test
    fun activityPickerExpandsAnAppAndReturnsTheTappedExportedActivity() {
        install("com.example.notes", "C# Notes", "Settings" to true, "Hidden" to false)
        val a = launch(ActivityOfAppsActivity::class.java)
        until { loaded(a) }
        val row = a.binding.appsList.rows().single()
        assertEquals("C# Notes", row.text(R.id.tvName))
        row.performClick()
        // The rows are read again, since the click rebinds the expanded row.
        val expanded = a.binding.appsList.rows().single()
        assertEquals(View.VISIBLE, expanded.findViewById<View>(R.id.llShortcut).visibility)
        val activities = expanded.findViewById<RecyclerView>(R.id.activityListview).rows()
        // Only exported activities are listed, by full class name, so Hidden is missing.
        assertEquals(listOf("com.example.notes.Main", "com.example.notes.Settings"), activities.map { it.text(R.id.tvActivityName) })
        activities[1].performClick()
        // The tapped activity's class name comes back as the name, along with its package.
        assertEquals(listOf("com.example.notes.Settings", "com.example.notes"), listOf(a.result("SELECTED_NAME"), a.result("SELECTED_APP_PACKAGE_NAME")))
        assertTrue(a.isFinishing)
    }

    @Test
    fun pickersClosedWhileLoadingLeaveTheirListsAlone() {
        install("com.example.notes", "Notes")
        // Holds the loads' main-thread steps until both screens are gone
        val main = StandardTestDispatcher()
        // With a StandardTestDispatcher as Main, main-thread continuations wait for its scheduler
        // instead of running on their own.
        Dispatchers.setMain(main)
        try {
            val app = Robolectric.buildActivity(AppActivity::class.java).setup()
            val apps = Robolectric.buildActivity(ActivityOfAppsActivity::class.java).setup()
            // Both screens are destroyed before any of their queued steps run.
            app.pause().stop().destroy()
            apps.pause().stop().destroy()
            // Fifty rounds of advancing, idling and a 10 ms sleep give the background loads time
            // to finish and post back.
            repeat(50) {
                main.scheduler.advanceUntilIdle()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Results that arrive after destroy are not applied: there is no adapter, and the
            // loading animation is still showing.
            assertEquals(null, app.get().binding.rvApps.adapter)
            assertEquals(View.VISIBLE, apps.get().binding.loadingAnimation.visibility)
        } finally {
            // Restores the real Main dispatcher even when an assertion fails, so later tests are
            // unaffected.
            Dispatchers.resetMain()
        }
    }

    @Test
    fun systemActionPickerListsTheActionsAndReturnsTheTappedLabel() {
        val a = launch(CustomActionActivity::class.java)
        assertEquals(11, a.binding.customActions.adapter!!.itemCount)
        // first{} throws if Recent Apps is not among the laid-out rows.
        a.binding.customActions.rows().first { it.text(R.id.tvCustomActionName) == "Recent Apps" }.performClick()
        assertEquals("Recent Apps", a.result("SELECTED_NAME"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun backClosesTheSearchFieldFirstThenEachPicker() {
        install("com.example.notes", "Notes")
        val app = launch(AppActivity::class.java)
        until { app.binding.rvApps.adapter != null }
        val apps = launch(ActivityOfAppsActivity::class.java)
        until { loaded(apps) }
        for (a in listOf(app, apps)) {
            // With the search field open, back only closes the field and leaves the picker
            // running.
            a.findViewById<View>(R.id.ivSearch).performClick()
            a.onBackPressedDispatcher.onBackPressed()
            assertEquals(View.GONE, a.findViewById<View>(R.id.edtSearch).visibility)
            assertFalse(a.isFinishing)
        }
        // Then the toolbar back icon finishes each of the four pickers.
        for (a in listOf(app, apps, launch(GestureActionSelectionActivity::class.java), launch(CustomActionActivity::class.java))) {
            a.findViewById<View>(R.id.ivBack).performClick()
            assertTrue(a.isFinishing)
        }
    }
}
