/*
 * Exercises the main screen and what it leads to: the splash hand-off, the accessibility switch
 * and cards, the toolbar dialogs, the reminder work, the ad-free purchase, the demo page,
 * settings, gesture management, every dialog factory and back handling. Each test begins from
 * AppTestSupport.start, so preferences are empty, WorkManager runs work synchronously and the
 * notification permission is granted. Screens are built through Robolectric controllers, and
 * started() reads off, one at a time, what each screen launched.
 */
package com.quaroria.edgegesture.activities

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.dialogs.AdDataStorage
import app.dialogs.DialogsKt
import app.interfaces.OnWebsiteListener
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showDialogForExitApp
import com.module.utils.showRateAppDialog
import utils.PermissionHelper
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.AppTestSupport
import com.quaroria.edgegesture.AppTestSupport.accessibility
import com.quaroria.edgegesture.AppTestSupport.broadcasts
import com.quaroria.edgegesture.AppTestSupport.click
import com.quaroria.edgegesture.AppTestSupport.idle
import com.quaroria.edgegesture.AppTestSupport.latestDialog
import com.quaroria.edgegesture.AppTestSupport.prefs
import com.quaroria.edgegesture.AppTestSupport.store
import com.quaroria.edgegesture.R
import com.quaroria.edgegesture.application.BaseApplication
import com.quaroria.edgegesture.notification.workmanager.NotificationWorkStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    @Before
    fun setUp() = AppTestSupport.start()

    /**
     * Builds through resume with the given intent, or with the plain one, then runs the looper so
     * work posted during start-up has happened before the test looks.
     */
    private fun main(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { idle() }
    }

    /**
     * Takes the next started intent off the queue. An implicit intent is named by its action, and
     * null means nothing was started.
     */
    private fun started(activity: android.app.Activity): String? =
        shadowOf(activity).nextStartedActivity?.let { it.component?.className ?: it.action }

    @Test
    fun splashMovesOnToMainAfterItsDelay() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing has started after two seconds but main has after four, so the splash delay is
        // over 2000 and at most 4000 milliseconds.
        idle(2_000)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        idle(2_000)
        assertEquals(MainActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withTheServiceOffTheSwitchAndTheCardAskToOpenAccessibilitySettings() {
        accessibility(false)
        val main = main()
        main.binding.accessibilityService.serviceSwitch.performClick()
        // Without the service, the switch only raises the confirm dialog, and its confirm button
        // opens the system accessibility settings.
        latestDialog()!!.click(R.id.confirmButton)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started(main))

        main.binding.clEdgeGesture.performClick()
        latestDialog()!!.click(R.id.confirmButton)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started(main))
        // No state broadcast says on while the service is off.
        assertTrue(broadcasts("action.accessibility.service.state").none { it.getBooleanExtra("ACCESSIBILITY_SERVICE_ON_OFF", false) })
    }

    @Test
    fun withTheServiceOnTheSwitchBroadcastsAndTheCardsOpenTheirScreens() {
        accessibility(true)
        // Both the system setting and the stored state are on, so the switch starts checked.
        store(AppPref.ACTION_MAIN_SERVICE_STATE to true)
        val main = main()
        val switch = main.binding.accessibilityService.serviceSwitch
        assertTrue(switch.isChecked)
        switch.performClick()
        switch.performClick()
        // Two clicks give two broadcasts, in order: off, then on.
        assertEquals(listOf(false, true), broadcasts("action.accessibility.service.state")
            .map { it.getBooleanExtra("ACCESSIBILITY_SERVICE_ON_OFF", false) })

        main.binding.clEdgeGesture.performClick()
        assertEquals(ManageGestureActivity::class.java.name, started(main))
        main.binding.clEdgeSettings.performClick()
        assertEquals(EdgeSettingsActivity::class.java.name, started(main))
    }

    @Test
    fun toolbarOpensTheRateDialogAndSettings() {
        val main = main()
        main.binding.toolbar.ivRateHome.performClick()
        latestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        assertEquals("market://details?id=" + main.packageName, shadowOf(main).nextStartedActivity.dataString)
        main.binding.toolbar.ivSettings.performClick()
        assertEquals(SettingActivity::class.java.name, started(main))
    }

    @Test
    fun mainSchedulesTheReminderWorkWhichPostsItsNotificationInTheBackground() {
        // Created twice, main keeps one reminder
        main()
        main()
        val work = WorkManager.getInstance(AppTestSupport.app)
            .getWorkInfosByTag(NotificationWorkStart::class.java.name).get()
        // single() fails on zero or on two entries, so a duplicate request would show up here.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)

        // Sends ON_PAUSE to the application's lifecycle observer, putting the app in the
        // background before the worker runs.
        BaseApplication.instance.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_PAUSE)
        // The worker is built and run directly rather than through the enqueued request.
        val worker = TestListenableWorkerBuilder<NotificationWorkStart>(AppTestSupport.app).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val notification = shadowOf(AppTestSupport.app.getSystemService(NotificationManager::class.java))
            .allNotifications.single()
        // The one posted notification opens SplashActivity when tapped.
        assertEquals(SplashActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun removeAdsStartsAPurchaseThatStaysUnpaid() {
        val main = main()
        main.binding.toolbar.ivInApp.performClick()
        // button1 is the dialog's positive button, which starts the purchase.
        latestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        idle()
        // Neither the ad-free key nor the pending flag is written, so the purchase has not
        // completed.
        assertFalse(prefs().getBoolean(AppPref.REMOVE_ADS_KEY, false))
        assertFalse(prefs().getBoolean(AppPref.IS_PURCHASE_PENDING, false))
    }

    @Test
    fun storedAdDataLeadsFromMainToDemoWhichShowsItAndSkipsBack() {
        store(AppPref.IS_STATUS_CHANGED to true)
        // The status flag and the saved ad data together make main start DemoActivity straight
        // away.
        AdDataStorage.saveAdData(AppTestSupport.app, """{"changeStatus":{"description":"Try it",
            "buttonText":"Notes##Install","playStoreUrl":"https://example.com/notes"}}""")
        val main = main()
        val demoIntent = shadowOf(main).nextStartedActivity
        assertEquals(DemoActivity::class.java.name, demoIntent.component?.className)

        val demo = Robolectric.buildActivity(DemoActivity::class.java, demoIntent).setup().get()
        assertEquals("Try it", demo.binding.description.text.toString())
        // The button text is split at "##": "Notes##Install" becomes the name "Notes" and the
        // button text "Install".
        assertEquals("Notes", demo.binding.name.text.toString())
        assertEquals("Install", demo.binding.navigate.text.toString())
        demo.binding.navigate.performClick()
        // Navigate opens the stored store URL.
        assertEquals("https://example.com/notes", shadowOf(demo).nextStartedActivity.dataString)
        demo.binding.skip.performClick()
        val back = shadowOf(demo).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // Skip goes back to main with comeFromDemo set and finishes the demo.
        assertTrue(back.getBooleanExtra("comeFromDemo", false))
        assertTrue(demo.isFinishing)
        // Opened from the demo, main stays even though the status is still changed.
        assertNull(shadowOf(main(back)).peekNextStartedActivity())
    }

    @Test
    fun settingsOpenTheLicenceCreditsAndTheUpdateCheck() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.tvLicenseCredits.performClick()
        val licence = shadowOf(settings).nextStartedActivity
        assertEquals(LicenseDetailActivity::class.java.name, licence.component?.className)
        val credits = Robolectric.buildActivity(LicenseDetailActivity::class.java, licence).setup().get()
        val page = shadowOf(credits.binding.wvAll).lastLoadDataWithBaseURL
        // The credits page is HTML loaded with the license asset folder as its base URL, so
        // relative references resolve there.
        assertEquals("file:///android_asset/license/", page.baseUrl)
        assertTrue(page.data.contains("<title>License Credits</title>"))

        settings.binding.tvCheckUpdate.performClick()
        latestDialog()!!.click(R.id.updateButton)
        val store = shadowOf(settings).nextStartedActivity
        assertEquals("market://details?id=" + settings.packageName, store.dataString)
        // The update button both opens the store and closes its dialog.
        assertNull(latestDialog())
    }

    @Test
    fun manageGesturesSwitchesFollowTheOverlayPermission() {
        val manage = Robolectric.buildActivity(ManageGestureActivity::class.java).setup().get()
        // The overlay permission is set through the shadow settings. With it granted, the left
        // switch broadcasts its bar as visible.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        manage.binding.leftGestureSwitch.performClick()
        assertTrue(broadcasts("action.left.edge.overlay.view.state").single()
            .getBooleanExtra("LEFT_EDGE_OVERLAY_VIEW_VISIBILITY", false))

        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false)
        manage.binding.rightGestureSwitch.performClick()
        latestDialog()!!.click(R.id.cancelButton)
        // Without the permission the right switch asks first, and cancelling leaves it unchecked.
        assertFalse(manage.binding.rightGestureSwitch.isChecked)

        listOf(manage.binding.leftSwipeLayout to LeftEdgeActivity::class.java,
            manage.binding.rightSwipeLayout to RightEdgeActivity::class.java,
            manage.binding.bottomSwipeLayout to BottomEdgeActivity::class.java).forEach { (row, screen) ->
            row.performClick()
            // Each row opens its edge's screen.
            assertEquals(screen.name, started(manage))
        }
    }

    @Test
    fun everyDialogOpens() {
        val main = main()
        listOf<() -> Unit>(
            { DialogsKt.showConfirmDialog(main, {}, {}, true) }, { DialogsKt.showConfirmDialog(main, {}, {}, false) },
            { DialogsKt.showConfirmCancelDialog(main, {}, {}) }, { DialogsKt.showSimpleDialog(main) },
            { DialogsKt.showDismissDialog(main) }, { DialogsKt.showOkDialog(main) {} },
            { DialogsKt.showDialogForWebsite(main, null, object : OnWebsiteListener { override fun onWebsite(website: String) {} }) }, { DialogsKt.showDialogForCheckUpdate(main) },
            { DialogsKt.createBaseDialog(main).show() }, { showRateAppDialog(main) {} },
            { showDialogBuyAdFree(main) {} }, { showDialogForExitApp(main) {} },
            { PermissionHelper.showPermissionDialog(main, "Title", "Text", {}, {}) }
        ).forEach { open ->
            open()
            // latestDialog only returns a showing dialog, so the !! fails for any opener that
            // shows nothing. Dismissing keeps the next check apart.
            latestDialog()!!.dismiss()
        }
    }

    @Test
    fun backFinishesAScreenOnlyWhenItsHookSaysSo() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.onBackPressedDispatcher.onBackPressed()
        // The settings screen's hook lets back finish it straight away.
        assertTrue(settings.isFinishing)
        // Main answers false and asks first; confirming the exit dialog finishes it.
        val main = main()
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        latestDialog()!!.findViewById<View>(android.R.id.button1).performClick()
        assertTrue(main.isFinishing)
    }
}
