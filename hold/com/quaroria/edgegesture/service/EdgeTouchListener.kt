package com.quaroria.edgegesture.service

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import kotlin.jvm.internal.Ref

/**
 * Each Ref is a mutable holder shared with whoever created this listener, so replacing its element
 * on either side is seen by the other.
 */
class EdgeTouchListener(
    private val refP: Ref.ObjectRef<MotionEvent?>,
    private val refQ: Ref.ObjectRef<MotionEvent?>,
    private val refR: Ref.ObjectRef<MotionEvent?>,
    private val refS: Ref.ObjectRef<Handler?>,
    private val refT: Ref.ObjectRef<Runnable?>,
    private val refU: Ref.ObjectRef<Runnable?>,
    val service: EdgeGestureService,
    private val refW: Ref.ObjectRef<Handler?>,
    private val refX: Ref.ObjectRef<Runnable?>,
    private val refY: Ref.ObjectRef<Runnable?>,
    private val refZ: Ref.ObjectRef<Runnable?>,
    private val refA: Ref.ObjectRef<Runnable?>
) : View.OnTouchListener {


    private var firstTapTime: Long  = 0L
    private var lastTapTime: Long = 0L

    private val tapInterval: Long = 300L
    private var doubleTapPending: Boolean = false
    private var gestureCancelled: Boolean = false

    private var moved = false
    private var downTime = 0L
    private var downX = 0f
    private var downY = 0f
    /**
     * Handler() binds to the constructing thread's Looper and throws on a thread without one, so
     * this listener must be built on a looper thread.
     */
    private var handler = Handler(Handler().looper)
    /**
     * Milliseconds, longer than the 300 ms tapInterval.
     */
    private val longPressDelay = 500L
    private var cancelled: Boolean = false
    private var longPressFired: Boolean = false
    private var gestureLocked: Boolean = false
    private var gestureType: Int = 0

    companion object {
        // Runs the action configured for a long press on the left edge
        fun performLongPressAction(
            listener: EdgeTouchListener,
            service: EdgeGestureService
        ) {
            // Set before the cancel check, so a cancelled press still counts as fired even though
            // no action runs.
            listener.longPressFired = true
            if (!listener.cancelled) {
                // The default 0 matches no branch below, so an unset preference does nothing;
                // values outside 1..5 are ignored the same way.
                val actionLEFT: Int = AppPref.getInstance().getValue("LEFT_EDGE_LONG_PRESS_SELECTED_ACTION", 0)

                when (actionLEFT) {
                    1 -> {
                        // The home string is used only when no value is stored.
                        val action: String = AppPref.getInstance().getValue("ACTION_LEFT_EDGE_LONG_PRESS_APP", service.getString(
                            R.string.home))
                        service.performEdgeAction(actionLEFT, action, "")
                    }

                    2 -> {
                        val action: String = AppPref.getInstance().getValue("ACTION_LEFT_EDGE_LONG_PRESS_ACTIVITY", service.getString(
                            R.string.home))
                        val pkgName: String = AppPref.getInstance().getValue("ACTION_LEFT_EDGE_LONG_PRESS_PACKAGE_NAME", "")
                        // Only this branch passes a package name; the others pass an empty string.
                        service.performEdgeAction(actionLEFT, action, pkgName)
                    }

                    3 -> {
                        val action: String = AppPref.getInstance().getValue("ACTION_LEFT_EDGE_LONG_PRESS_FILES_NAME", service.getString(
                            R.string.home))
                        service.performEdgeAction(actionLEFT, action, "")
                    }

                    4 -> {
                        val action: String = AppPref.getInstance().getValue("ACTION_LEFT_EDGE_LONG_PRESS_WEBSITE", service.getString(
                            R.string.home))
                        service.performEdgeAction(actionLEFT, action, "")
                    }

                    5 -> {
                        val action: String = AppPref.getInstance().getValue("ACTION_LEFT_EDGE_LONG_PRESS_CUSTOM_ACTION", service.getString(
                            R.string.home))
                        service.performEdgeAction(actionLEFT, action, "")
                    }
                }
            }
        }
    }

}
