/*
 * Drives EdgeGestureService under Robolectric. Each test stores preferences, starts the service,
 * then feeds synthetic touches to its edge bar views, broadcasts to it and accessibility events
 * into it. The shadows then report the global actions and started activities that followed. setUp
 * clears the preferences before each test, so stored values never carry over. The main looper only
 * advances when idle is called, so the order of touch, idle and assert in each test decides which
 * delayed callbacks have run.
 */
package com.quaroria.edgegesture.service

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.common.module.storage.AppPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// A plain Application: the service needs only the stored preferences
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdgeGestureServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pref get() = AppPref.getInstance()

    @Before
    fun setUp() {
        // AppPref must be initialised before pref is read; commit clears synchronously, so the
        // next read sees empty storage.
        AppPref.initialize(app)
        pref.sharedPreferences.edit().clear().commit()
    }

    // Starts the service with the stored values and every edge switched on
    private fun service(vararg values: Pair<String, Any>): EdgeGestureService {
        values.forEach { pref.setValue(it.first, it.second) }
        // Written after the caller's values, so a test cannot switch an edge off through values.
        listOf("LEFT", "RIGHT", "BOTTOM").forEach { pref.setValue("IS_${it}_EDGE_VIEW_VISIBLE", true) }
        val service = Robolectric.setupService(EdgeGestureService::class.java)
        // Sent after setupService so the running service can receive it; send idles, so the bars
        // exist before this returns.
        send(Intent("action.accessibility.service.state").putExtra("ACCESSIBILITY_SERVICE_ON_OFF", true))
        return service
    }

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        // Idling for zero runs everything already due without moving the clock, so broadcast
        // delivery finishes before any assertion.
        idle(0)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Every event carries down and event time 0 and meta state 0.
     */
    private fun View.touch(action: Int, x: Float, y: Float) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /**
     * A single MOVE jumps to the end point; for example (5, 500) to (5, 300) is a 200 px upward
     * drag.
     */
    private fun View.swipe(x: Float, y: Float, toX: Float, toY: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_MOVE, toX, toY)
        touch(MotionEvent.ACTION_UP, toX, toY)
    }

    /**
     * Down and up at the same point with nothing between, so the touch never moves.
     */
    private fun View.tap() {
        touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(MotionEvent.ACTION_UP, 5f, 5f)
    }

    @Test
    fun swipeUpOnTheLeftBarRunsItsActionAndCodesZeroAndSixRunNothing() {
        val service = service("LEFT_EDGE_SWIPE_UP_SELECTED_ACTION" to 5, "ACTION_LEFT_EDGE_SWIPE_UP_CUSTOM_ACTION" to "Back")
        val bar = service.leftBinding!!.viewLeft
        bar.swipe(5f, 500f, 5f, 300f)
        // Action 5 with custom action "Back" is expected to yield exactly one GLOBAL_ACTION_BACK.
        assertEquals(listOf(GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)

        // A second BACK would appear if the old value were still used, so the single-entry check
        // also shows the running bar reads the changed preference.
        pref.setValue("LEFT_EDGE_SWIPE_UP_SELECTED_ACTION", 6)
        bar.swipe(5f, 500f, 5f, 300f)
        bar.swipe(5f, 300f, 5f, 500f)
        idle(1000)
        assertEquals(listOf(GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
        assertNull(shadowOf(service).nextStartedActivity)
    }

    @Test
    fun tapsAndLongPressRunTheirOwnActions() {
        val app = Intent.makeRestartActivityTask(ComponentName("com.example.app", "com.example.app.Main"))
        val service = service(
            "LEFT_EDGE_SINGLE_TAP_SELECTED_ACTION" to 5, "ACTION_LEFT_EDGE_SINGLE_TAP_CUSTOM_ACTION" to "Home",
            "LEFT_EDGE_DOUBLE_TAP_SELECTED_ACTION" to 5, "ACTION_LEFT_EDGE_DOUBLE_TAP_CUSTOM_ACTION" to "Recent Apps",
            "LEFT_EDGE_LONG_PRESS_SELECTED_ACTION" to 1, "ACTION_LEFT_EDGE_LONG_PRESS_APP" to app.toUri(0)
        )
        val bar = service.leftBinding!!.viewLeft
        bar.tap()
        bar.tap()
        idle(400)
        // Two taps followed by 400 ms give only the double-tap action, RECENTS, rather than HOME
        // twice.
        assertEquals(listOf(GLOBAL_ACTION_RECENTS), shadowOf(service).globalActionsPerformed)

        // Releases further apart than the tap interval start a new sequence
        Thread.sleep(350)
        // Thread.sleep moves real time, which idle does not; this lone tap then runs the
        // single-tap action, HOME.
        bar.tap()
        idle(400)
        assertEquals(listOf(GLOBAL_ACTION_RECENTS, GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)

        bar.touch(MotionEvent.ACTION_DOWN, 5f, 5f)
        // Holding down for 600 ms of looper time fires the long press, action 1, which starts the
        // stored app intent.
        idle(600)
        assertEquals(app.component, shadowOf(service).nextStartedActivity.component)
        bar.touch(MotionEvent.ACTION_UP, 5f, 5f)
        idle(400)
        // The count stays at 2, so the release after a long press adds no tap action.
        assertEquals(2, shadowOf(service).globalActionsPerformed.size)
    }

    @Test
    fun rightBarSwipeLeftAndBottomBarSwipeUpRunTheirActions() {
        val service = service(
            "RIGHT_EDGE_SWIPE_LEFT_SELECTED_ACTION" to 4, "ACTION_RIGHT_EDGE_SWIPE_LEFT_WEBSITE" to "https://example.com",
            "BOTTOM_EDGE_SWIPE_UP_SELECTED_ACTION" to 2, "ACTION_BOTTOM_EDGE_SWIPE_UP_ACTIVITY" to "com.example.app.Settings",
            "ACTION_BOTTOM_EDGE_SWIPE_UP_PACKAGE_NAME" to "com.example.app"
        )
        // A 220 px leftward drag; action 4 is expected to open the stored URL as the intent data.
        service.rightBinding!!.viewRight.swipe(20f, 500f, -200f, 500f)
        assertEquals("https://example.com", shadowOf(service).nextStartedActivity.dataString)

        // A 220 px upward drag; action 2 is expected to start the stored package and activity.
        service.bottomBinding!!.bottomView.swipe(500f, 20f, 500f, -200f)
        assertEquals(
            ComponentName("com.example.app", "com.example.app.Settings"),
            shadowOf(service).nextStartedActivity.component
        )
    }

    @Test
    fun visibilityBroadcastsAddAndRemoveABar() {
        val service = service()
        send(Intent("action.left.edge.overlay.view.state").putExtra("LEFT_EDGE_OVERLAY_VIEW_VISIBILITY", false))
        assertNull(service.leftBinding)
        // Read with a default of true, so a missing key fails this check and only a stored false
        // passes.
        assertEquals(false, pref.getValue("IS_LEFT_EDGE_VIEW_VISIBLE", true))

        send(Intent("action.left.edge.overlay.view.state").putExtra("LEFT_EDGE_OVERLAY_VIEW_VISIBILITY", true))
        assertTrue(service.leftBinding!!.root.isAttachedToWindow)

        // This broadcast carries no extra and still removes the left bar.
        send(Intent("action.left.edge.remove.overlay.view.states.from.app.open.manager"))
        assertNull(service.leftBinding)
    }

    @Test
    fun barIsHiddenOnADisabledApp() {
        // A window change to a listed package drops only the left bar, and an unlisted package
        // brings it back.
        val service = service("LEFT_SELECTED_APPS" to "com.example.app,com.example.other")
        service.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = "com.example.other"
        })
        assertNull(service.leftBinding)
        assertNotNull(service.rightBinding)

        service.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = "com.example.browser"
        })
        assertNotNull(service.leftBinding)
    }
}
