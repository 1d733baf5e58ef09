/*
 * Turns the touch stream of one edge bar into gestures: single and double taps, a long press,
 * straight swipes away from the edge, up and down, and swipes that turn back. onTouch first maps
 * each event into left-edge coordinates with leftEdgeEvent. It then keeps the down point, the
 * extremes and the turn points in the shared FloatRef cells, shows a preview icon while the finger
 * moves and runs the stored action when the finger lifts. Long press and tap results are delayed
 * through handler posts to the companion functions, and a later release or ACTION_CANCEL removes
 * those posts. Every stored setting is read through key, so one set of left-edge names serves all
 * three edges, and every action ends in service.performAction.
 */
package com.quaroria.edgegesture.service

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import kotlin.jvm.internal.Ref

/**
 * The Ref.FloatRef cells are shared with the caller and mutated here, so the caller sees the same
 * positions. 0f doubles as "not set" for rightLeftTurnX, upDownTurnY and downUpTurnY, and every
 * cell is put back to 0f on ACTION_UP.
 */
class EdgeTouchListener(
    private val service: EdgeGestureService,
    private val handler: Handler,
    private val longPressDelay: Long,
    private val tapInterval: Long,
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val xMin: Ref.FloatRef,
    private val xMax: Ref.FloatRef,
    private val yMin: Ref.FloatRef,
    private val yMax: Ref.FloatRef,
    private val lastX: Ref.FloatRef,
    private val lastY: Ref.FloatRef,
    // X where a right swipe turned back to the left
    private val rightLeftTurnX: Ref.FloatRef,
    // Y where an upward swipe turned back down
    private val upDownTurnY: Ref.FloatRef,
    // Y where a downward swipe turned back up
    private val downUpTurnY: Ref.FloatRef,
    // Edge this listener serves: "LEFT", "RIGHT" or "BOTTOM" (see key and leftEdgeEvent)
    private val edge: String,
    // Preview of the recognized swipe beside the bar
    private val actionIcon: ImageView
) : View.OnTouchListener {

    /**
     * Read only by performLongPressAction, which runs the configured action only while this is
     * false.
     */
    private var cancelled: Boolean = false

    /**
     * Set by performLongPressAction when the delayed callback runs, and cleared on the next
     * ACTION_DOWN. While it is true, performTapAction returns without acting, so lifting after a
     * long press does not also count as a tap.
     */
    private var longPressFired = false
    /**
     * Wall-clock time of the last counted release. Two releases closer than
     * tapInterval extend the same tap sequence.
     */
    private var lastReleaseTime = 0L
    /**
     * Number of releases in the current run, each closer than tapInterval to the one before.
     * performTapAction acts only on 1 or 2. The next release after a gap of tapInterval or more
     * starts again at 1.
     */
    private var tapCount = 0
    // Set once an upward swipe is recognized
    private var swipedUp = false
    // Set once a downward swipe is recognized
    private var swipedDown = false
    // Set once a swipe to the right is recognized
    private var swipedRight = false
    private var longPressLeftSwipePending = false
    /**
     * Set on MOVE once the finger is 50 px or more right of downX, or more than 50 px above or
     * below downY. Movement to the left of downX does not set it. A release with this set is not
     * counted as a tap, and only ACTION_UP clears it.
     */
    private var tapCanceled = false
    // Once set, no further gesture is recognized until the finger is lifted
    private var gestureLocked = false

    /**
     * Returns true for every event, so the view keeps receiving the MOVE and UP events of a touch
     * it took on DOWN. A null event matches no branch, but the icon colors are still applied.
     */
    override fun onTouch(view: View, edgeEvent: MotionEvent?): Boolean {
        // From here on, all coordinates are left-edge coordinates: x grows away from the edge and
        // y runs along it. For the right and bottom edges, event is a copy made by leftEdgeEvent
        // and is recycled at the end of this method.
        val event = edgeEvent?.let { leftEdgeEvent(view, it) }
        // Both colors are read on every event and parsed below with Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse. The defaults apply when nothing
        // is stored.
        val backgroundColor = AppPref.getInstance().getValue(key("SET_VALUE_OF_LEFT_EDGE_ICON_BACKGROUND_COLOR"), "#8FACFF")
        val iconTintColor = AppPref.getInstance().getValue(key("SET_VALUE_OF_LEFT_EDGE_ICON_FOREGROUND_COLOR"), "#FFFFFF")

        when (event?.action) {
            // A new touch: min and max start at the down point, the direction flags and the
            // long-press flags are cleared, and the long press is scheduled.
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
                xMin.element = event.x
                xMax.element = event.x
                yMin.element = event.y
                yMax.element = event.y
                swipedUp = false
                swipedRight = false
                swipedDown = false
                longPressLeftSwipePending = false
                longPressFired = false
                // Runs performLongPressAction after longPressDelay ms unless ACTION_UP or
                // ACTION_CANCEL removes it first. For example, with a delay of 500, lifting at 400
                // ms cancels it, while lifting at 600 ms comes after it has run.
                handler.postDelayed({
                    performLongPressAction(
                        this@EdgeTouchListener,
                        service
                    )
                }, longPressDelay)
            }

            MotionEvent.ACTION_MOVE -> {
                lastX.element = event.x
                lastY.element = event.y

                // The extremes are widened before any test, because every test below compares
                // lastX and lastY against them and against downX and downY.
                if (lastX.element > xMax.element) xMax.element = lastX.element
                if (lastX.element < xMin.element) xMin.element = lastX.element
                if (lastY.element > yMax.element) yMax.element = lastY.element
                if (lastY.element < yMin.element) yMin.element = lastY.element

                if (lastX.element >= downX.element + 50f) tapCanceled = true // Moved too far right
                if (lastY.element < downY.element - 50f) tapCanceled = true
                if (lastY.element > downY.element + 50f) tapCanceled = true

                // 100 px is the margin for sideways drift and for turning back, while
                // getSwipeThreshold(edge) is the distance a straight swipe must cover. Once the
                // gesture is locked, only the extremes and tapCanceled above keep updating until
                // release. Each test reads the cells as earlier tests in the same event left them,
                // so their order matters: a turn point recorded here stops the straight swipe
                // tests further down from matching.
                if (!gestureLocked) {
                    // Swipe right turned back to the left
                    if (lastX.element + 100f <= xMax.element && yMax.element - downY.element < 350f
                        && downY.element - yMin.element < 100f && !swipedUp && !swipedDown && swipedRight
                    ) {
                        // Updated on every MOVE while the finger stays 100 px or more back from
                        // xMax, so it ends at the latest point of the return. Example: down at x
                        // 0, right to 300 with swipedRight set, then back to 150. Since 150 + 100
                        // <= 300, the turn is 150 and the icon changes.
                        rightLeftTurnX.element = lastX.element
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.ic_swipe_right_and_left)
                    }

                    // Swiped right again after turning back
                    if (rightLeftTurnX.element != 0f && lastX.element > rightLeftTurnX.element + 100f) {
                        // Going right again past turn + 100, with under 100 px of vertical drift
                        // either way, locks the gesture. In the example above, reaching 260 locks
                        // because 260 > 250. At the same time, 260 + 100 > 300 leaves the turn at
                        // 150.
                        if (yMax.element - downY.element < 100f && downY.element - yMin.element < 100f) {
                            gestureLocked = true
                            actionIcon.visibility = View.GONE
                        }
                    }

                    // Records the down-then-up turn: the finger went more than 100 px below downY
                    // and has come back more than 100 px from yMax. The next test records the
                    // opposite turn. Each needs the other cell to be 0f, so once one holds a
                    // nonzero value the other is no longer set. When both hold in the same event,
                    // the down-then-up turn wins because it is assigned first.
                    if (yMax.element - lastY.element > 100f && yMax.element - downY.element > 100f
                        && upDownTurnY.element == 0f
                    ) {
                        downUpTurnY.element = lastY.element
                    }
                    if (lastY.element - yMin.element > 100f && downY.element - yMin.element > 100f
                        && downUpTurnY.element == 0f
                    ) {
                        upDownTurnY.element = lastY.element
                    }
                    // With a down-then-up turn recorded, going back down more than 100 px past the
                    // turn point locks, provided x stayed within 100 px of downX. A down, up, down
                    // path is therefore shut out.
                    if (upDownTurnY.element == 0f) {
                        if (downUpTurnY.element != 0f && lastY.element > downUpTurnY.element + 100f
                            && xMax.element - downX.element < 100f
                        ) {
                            gestureLocked = true
                            actionIcon.visibility = View.GONE
                        }
                    }
                    // Mirror of the check above: after an up-then-down turn, rising again more
                    // than 100 px above the turn point locks.
                    if (downUpTurnY.element == 0f) {
                        if (upDownTurnY.element != 0f && lastY.element < upDownTurnY.element - 100f) {
                            actionIcon.visibility = View.GONE
                            gestureLocked = true
                        }
                    }

                    // Swipe right
                    if (lastX.element >= downX.element + service.getSwipeThreshold(edge) && yMax.element - downY.element < 350f
                        && !(lastX.element + 100f <= xMax.element) && rightLeftTurnX.element == 0f
                        && !swipedUp && !swipedDown && !swipedRight
                    ) {
                        // Only the first direction recognized in a touch is kept, since every
                        // straight swipe test needs all three flags to be false. The flag then
                        // gates both the combined previews and the action on release.
                        swipedRight = true
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.ic_right_swipe_gesture)
                    }

                    // After a swipe right, once the finger is 100 px or more from downX, drifting
                    // more than 100 px up or more than 350 px down locks the gesture, so a
                    // diagonal path is dropped.
                    if (swipedRight && !swipedUp && !swipedDown && lastX.element >= downX.element + 100f) {
                        if (downY.element - yMin.element > 100f || yMax.element - downY.element > 350f) {
                            gestureLocked = true
                            actionIcon.visibility = View.GONE
                        }
                    }
                    // After a swipe up, downY - yMin already exceeds the threshold. With a
                    // threshold of 100 or more, this locks as soon as the finger also gets 100 px
                    // away from the edge. The next block does the same for a swipe down, using
                    // yMax - downY.
                    if (!swipedRight && swipedUp && !swipedDown && lastX.element >= downX.element + 100f) {
                        if (downY.element - yMin.element > 100f || yMax.element - downY.element > 100f) {
                            gestureLocked = true
                            actionIcon.visibility = View.GONE
                        }
                    }
                    if (!swipedRight && !swipedUp && swipedDown && lastX.element >= downX.element + 100f) {
                        if (downY.element - yMin.element > 100f || yMax.element - downY.element > 100f) {
                            gestureLocked = true
                            actionIcon.visibility = View.GONE
                        }
                    }

                    // Swipe down
                    if (lastY.element > downY.element + service.getSwipeThreshold(edge) && yMin.element - downY.element > -100f
                        && yMax.element - lastY.element < 100f && xMax.element - downX.element < 100f
                        && downUpTurnY.element == 0f && !swipedUp && !swipedDown && !swipedRight
                    ) {
                        // Example with a threshold of 200: down at y 500, moving to 720 with under
                        // 100 px of x drift and no earlier rise of 100 px sets swipedDown. If the
                        // finger then rises to 610, yMax - lastY reaches 110, and the down-then-up
                        // turn and the preview below take over.
                        swipedDown = true
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.ic_down_swipe_gesture)
                    }

                    // Swipe down and back up
                    if (downUpTurnY.element != 0f && yMax.element - lastY.element > 100f && xMax.element - downX.element < 100f
                        && !swipedUp && swipedDown && !swipedRight
                    ) {
                        // Only the preview changes here. swipedDown stays set, so the release
                        // tells the two gestures apart by downUpTurnY.
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.ic_swipe_down_and_up)
                    }

                    // Swipe up
                    if (lastY.element < downY.element - service.getSwipeThreshold(edge) && yMax.element - downY.element < 100f
                        && yMin.element - lastY.element > -100f && xMax.element - downX.element < 100f
                        && upDownTurnY.element == 0f && !swipedUp && !swipedDown && !swipedRight
                    ) {
                        // Mirror of the swipe down: lastY must be above downY by more than the
                        // threshold, with no fall of 100 px below downY first and no return of 100
                        // px from yMin.
                        swipedUp = true
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.ic_up_swipe_gesture)
                    }

                    // Swipe up and back down
                    if (upDownTurnY.element != 0f && yMin.element - lastY.element < -100f && xMax.element - downX.element < 100f
                        && swipedUp && !swipedDown && !swipedRight
                    ) {
                        actionIcon.visibility = View.VISIBLE
                        actionIcon.setImageResource(R.drawable.ic_swipe_up_and_down)
                    }
                }
            }

            // Release: the preview is hidden, pending callbacks are removed, and then the same
            // tests run once more on the last tracked position to pick the action. A straight
            // swipe runs only if its flag was already set during MOVE.
            MotionEvent.ACTION_UP -> {
                if (actionIcon.visibility == View.VISIBLE) {
                    actionIcon.visibility = View.GONE
                }
                // Clears every callback and message queued on this handler. That removes a long
                // press that has not fired yet and the tap action posted by the previous release.
                // This is how a second release within tapInterval replaces a single tap with a
                // double tap.
                handler.removeCallbacksAndMessages(null) // Cancel pending tap/long press callbacks
                // lastX and lastY hold the last MOVE position. The UP event's own coordinates are
                // used only by the swipe-up test.
                if (!gestureLocked) {
                    // Swipe right and back to the left
                    if (lastX.element + service.getSwipeThreshold(edge) <= xMax.element) {
                        // At release, the return must be at least the swipe threshold rather than
                        // 100 px. Example with a threshold of 150 and xMax 400: lastX 240 runs
                        // this action because 240 + 150 <= 400, but lastX 260 does not.
                        if (yMax.element - downY.element < 350f && downY.element - yMin.element < 100f
                            && !swipedUp && !swipedDown && swipedRight
                        ) {
                            // Setting the turn here keeps the plain swipe-right test below from
                            // also running on this release, since that test needs rightLeftTurnX
                            // to be 0f.
                            rightLeftTurnX.element = lastX.element
                            // Each number from 1 to 5 reads its value from its own key (APP,
                            // ACTIVITY, FILES_NAME, WEBSITE or CUSTOM_ACTION). Only 2 also reads a
                            // package name. 0, the default, and any other number run nothing. A
                            // missing value falls back to the home string.
                            val action = AppPref.getInstance().getValue(key("LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_SELECTED_ACTION"), 0)
                            when (action) {
                                1 -> service.performAction(
                                    action,
                                    AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_APP"), service.getString(R.string.home)),
                                    ""
                                )
                                2 -> service.performAction(
                                    action,
                                    AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_ACTIVITY"), service.getString(R.string.home)),
                                    AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_PACKAGE_NAME"), "")
                                )
                                3 -> service.performAction(
                                    action,
                                    AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_FILES_NAME"), service.getString(R.string.home)),
                                    ""
                                )
                                4 -> service.performAction(
                                    action,
                                    AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_WEBSITE"), service.getString(R.string.home)),
                                    ""
                                )
                                5 -> service.performAction(
                                    action,
                                    AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_CUSTOM_ACTION"), service.getString(R.string.home)),
                                    ""
                                )
                            }
                        }
                    }

                    if (rightLeftTurnX.element != 0f && lastX.element > rightLeftTurnX.element + 100f) {
                        if (yMax.element - downY.element < 100f && downY.element - yMin.element < 100f) {
                            gestureLocked = true
                        }
                    }
                    // Turn points are recorded again from the final position, so a turn made in
                    // the last move still counts. The down and up tests below branch on whether
                    // downUpTurnY or upDownTurnY is 0f.
                    if (yMax.element - lastY.element > 100f && yMax.element - downY.element > 100f
                        && upDownTurnY.element == 0f
                    ) {
                        downUpTurnY.element = lastY.element
                    }
                    if (lastY.element - yMin.element > 100f && downY.element - yMin.element > 100f
                        && downUpTurnY.element == 0f
                    ) {
                        upDownTurnY.element = lastY.element
                    }
                    if (upDownTurnY.element == 0f) {
                        if (downUpTurnY.element != 0f && lastY.element > downUpTurnY.element + 100f
                            && xMax.element - downX.element < 100f
                        ) {
                            gestureLocked = true
                        }
                    }
                    if (downUpTurnY.element == 0f && upDownTurnY.element != 0f && lastY.element < upDownTurnY.element - 100f) {
                        gestureLocked = true
                    }

                    // Swipe right
                    if (lastX.element >= downX.element + service.getSwipeThreshold(edge) && yMax.element - downY.element < 350f
                        && !(lastX.element + 100f <= xMax.element) && rightLeftTurnX.element == 0f
                        && !swipedUp && !swipedDown && swipedRight
                    ) {
                        swipedRight = true
                        // Same action switch as above, read from this edge's swipe-right keys.
                        val action = AppPref.getInstance().getValue(key("LEFT_EDGE_SWIPE_RIGHT_SELECTED_ACTION"), 0)
                        when (action) {
                            1 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_APP"), service.getString(R.string.home)),
                                ""
                            )
                            2 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_ACTIVITY"), service.getString(R.string.home)),
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_PACKAGE_NAME"), "")
                            )
                            3 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_FILES_NAME"), service.getString(R.string.home)),
                                ""
                            )
                            4 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_WEBSITE"), service.getString(R.string.home)),
                                ""
                            )
                            5 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_RIGHT_CUSTOM_ACTION"), service.getString(R.string.home)),
                                ""
                            )
                        }
                    }

                    if (swipedRight && !swipedUp && !swipedDown && lastX.element >= downX.element + 100f) {
                        if (downY.element - yMin.element > 100f || yMax.element - downY.element > 350f) {
                            gestureLocked = true
                        }
                    }
                    if (!swipedRight && swipedUp && !swipedDown && lastX.element >= downX.element + 100f) {
                        if (downY.element - yMin.element > 100f || yMax.element - downY.element > 100f) {
                            gestureLocked = true
                        }
                    }
                    if (!swipedRight && !swipedUp && swipedDown && lastX.element >= downX.element + 100f) {
                        if (downY.element - yMin.element > 100f || yMax.element - downY.element > 100f) {
                            gestureLocked = true
                        }
                    }

                    // Swipe down
                    if (lastY.element > downY.element + service.getSwipeThreshold(edge) && yMin.element - downY.element > -100f
                        && yMax.element - lastY.element < 100f && xMax.element - downX.element < 100f
                        && downUpTurnY.element == 0f && !swipedUp && swipedDown && !swipedRight
                    ) {
                        // Runs only when swipedDown was set during MOVE and no down-then-up turn
                        // exists. A turn sends the release to the down-and-up action instead,
                        // which needs yMax - lastY above 100, while this test needs it below 100.
                        swipedDown = true
                        val action = AppPref.getInstance().getValue(key("LEFT_EDGE_SWIPE_DOWN_SELECTED_ACTION"), 0)
                        when (action) {
                            1 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_APP"), service.getString(R.string.home)),
                                ""
                            )
                            2 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_ACTIVITY"), service.getString(R.string.home)),
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_PACKAGE_NAME"), "")
                            )
                            3 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_FILES_NAME"), service.getString(R.string.home)),
                                ""
                            )
                            4 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_WEBSITE"), service.getString(R.string.home)),
                                ""
                            )
                            5 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_CUSTOM_ACTION"), service.getString(R.string.home)),
                                ""
                            )
                        }
                    }

                    // Swipe down and back up
                    if (downUpTurnY.element != 0f && yMax.element - lastY.element > 100f && xMax.element - downX.element < 100f
                        && !swipedUp && swipedDown && !swipedRight
                    ) {
                        // Example: down at y 500, lowest at 720, released at 610. downUpTurnY is
                        // 610 and 720 - 610 = 110 > 100, so this action runs and the swipe-down
                        // test above does not.
                        val action = AppPref.getInstance().getValue(key("LEFT_EDGE_SWIPE_DOWN_AND_UP_SELECTED_ACTION"), 0)
                        when (action) {
                            1 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_APP"), service.getString(R.string.home)),
                                ""
                            )
                            2 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_ACTIVITY"), service.getString(R.string.home)),
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_PACKAGE_NAME"), "")
                            )
                            3 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_FILES_NAME"), service.getString(R.string.home)),
                                ""
                            )
                            4 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_WEBSITE"), service.getString(R.string.home)),
                                ""
                            )
                            5 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_CUSTOM_ACTION"), service.getString(R.string.home)),
                                ""
                            )
                        }
                    }

                    // Swipe up
                    if (event.y < downY.element - service.getSwipeThreshold(edge) && yMax.element - downY.element < 100f
                        && yMin.element - lastY.element > -100f && xMax.element - downX.element < 100f
                        && upDownTurnY.element == 0f && swipedUp && !swipedDown && !swipedRight
                    ) {
                        // Uses event.y, the release position, so the finger must still be more
                        // than the threshold above downY when it lifts. swipedUp must also have
                        // been set during MOVE.
                        val action = AppPref.getInstance().getValue(key("LEFT_EDGE_SWIPE_UP_SELECTED_ACTION"), 0)
                        when (action) {
                            1 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_APP"), service.getString(R.string.home)),
                                ""
                            )
                            2 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_ACTIVITY"), service.getString(R.string.home)),
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_PACKAGE_NAME"), "")
                            )
                            3 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_FILES_NAME"), service.getString(R.string.home)),
                                ""
                            )
                            4 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_WEBSITE"), service.getString(R.string.home)),
                                ""
                            )
                            5 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_CUSTOM_ACTION"), service.getString(R.string.home)),
                                ""
                            )
                        }
                    }

                    // Swipe up and back down
                    if (upDownTurnY.element != 0f && yMin.element - lastY.element < -100f && xMax.element - downX.element < 100f
                        && swipedUp && !swipedDown && !swipedRight
                    ) {
                        // Needs swipedUp, a recorded up-then-down turn, and lastY more than 100 px
                        // below yMin.
                        val action = AppPref.getInstance().getValue(key("LEFT_EDGE_SWIPE_UP_AND_DOWN_SELECTED_ACTION"), 0)
                        when (action) {
                            1 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_APP"), service.getString(R.string.home)),
                                ""
                            )
                            2 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_ACTIVITY"), service.getString(R.string.home)),
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_PACKAGE_NAME"), "")
                            )
                            3 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_FILES_NAME"), service.getString(R.string.home)),
                                ""
                            )
                            4 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_WEBSITE"), service.getString(R.string.home)),
                                ""
                            )
                            5 -> service.performAction(
                                action,
                                AppPref.getInstance().getValue(key("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_CUSTOM_ACTION"), service.getString(R.string.home)),
                                ""
                            )
                        }
                    }
                }

                // Example with tapInterval 300: releases at 1000 and 1200 give tapCount 2. Because
                // the second UP removed the first post, a single call runs at 1500 as a double
                // tap. A third release at 1400 would make the count 3, and nothing would run.
                if (!tapCanceled) {
                    val now = System.currentTimeMillis()
                    if (now - lastReleaseTime < tapInterval) {
                        tapCount++
                    } else {
                        tapCount = 1
                    }
                    lastReleaseTime = now

                    // The tap action waits tapInterval so a further release can still raise
                    // tapCount. performTapAction reads tapCount when it runs, not the value at
                    // posting time.
                    handler.postDelayed({
                        performTapAction(
                            this@EdgeTouchListener,
                            service
                        )
                    }, tapInterval)
                }

                // Reset all state immediately for the next touch sequence
                downX.element = 0f
                // Everything is cleared here rather than on DOWN. DOWN resets only positions and
                // the direction flags; the lock, tapCanceled and turn values rely on this reset.
                xMax.element = 0f
                xMin.element = 0f
                downY.element = 0f
                yMin.element = 0f
                yMax.element = 0f
                lastX.element = 0f
                lastY.element = 0f
                tapCanceled = false
                gestureLocked = false
                rightLeftTurnX.element = 0f
                downUpTurnY.element = 0f
                upDownTurnY.element = 0f
                swipedUp = false
                swipedDown = false
                swipedRight = false
                longPressLeftSwipePending = false
            }

            // Only the pending long press and tap are dropped. Positions, flags and the lock keep
            // their values until the next ACTION_DOWN or ACTION_UP resets them.
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacksAndMessages(null)
            }
        }

        // BlendModeColorFilter exists from API 29 (Q); older versions take a PorterDuff mode.
        // SRC_ATOP tints the drawn pixels of the background and the icon while keeping their
        // transparency.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            actionIcon.background?.colorFilter =
                BlendModeColorFilter(Color.parseColor(backgroundColor), BlendMode.SRC_ATOP)
            actionIcon.colorFilter =
                BlendModeColorFilter(Color.parseColor(iconTintColor), BlendMode.SRC_ATOP)
        } else {
            actionIcon.background?.setColorFilter(Color.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP)
            actionIcon.setColorFilter(Color.parseColor(iconTintColor), PorterDuff.Mode.SRC_ATOP)
        }
        // Only a copy made by leftEdgeEvent is recycled; the original event belongs to the
        // framework. The identity check tells the two apart because the left edge passes the same
        // object through.
        if (event !== edgeEvent) event?.recycle()
        return true
    }

    /**
     * The rules of onTouch are written for the left edge, where a swipe away from the edge goes
     * to +x. The right edge's events are mirrored, and the bottom edge's turned a quarter: its
     * swipe up reads as a swipe right, its swipe left as up and its swipe right as down.
     */
    private fun leftEdgeEvent(view: View, event: MotionEvent): MotionEvent = when (edge) {
        "RIGHT" -> MotionEvent.obtain(event).apply { setLocation(view.width - event.x, event.y) }
        "BOTTOM" -> MotionEvent.obtain(event).apply { setLocation(view.height - event.y, event.x) }
        else -> event
    }

    /**
     * The stored key of this listener's edge for a left-edge key, e.g. LEFT_EDGE_SWIPE_RIGHT_... is
     * RIGHT_EDGE_SWIPE_LEFT_... on the right edge and BOTTOM_EDGE_SWIPE_UP_... on the bottom edge
     * (the turns of leftEdgeEvent). The bottom edge has no combined swipes: their keys hold nothing.
     */
    private fun key(leftKey: String): String {
        // The map is applied word by word in one pass, so a swap such as RIGHT to LEFT and LEFT to
        // RIGHT never maps a word twice. The left edge uses no map and keeps its words.
        val words = when (edge) {
            "RIGHT" -> mapOf("RIGHT" to "LEFT", "LEFT" to "RIGHT")
            "BOTTOM" -> mapOf("RIGHT" to "UP", "UP" to "LEFT", "DOWN" to "RIGHT", "LEFT" to "DOWN")
            else -> emptyMap()
        }
        // leftKey must contain "_EDGE_", otherwise the destructuring throws. head is everything
        // before it, such as "ACTION_LEFT" or "SET_VALUE_OF_LEFT", and its trailing LEFT is
        // replaced by edge.
        val (head, gesture) = leftKey.split("_EDGE_", limit = 2)
        // Example on the right edge: "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_APP" becomes
        // "ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_APP". On the bottom edge,
        // "LEFT_EDGE_SWIPE_DOWN_SELECTED_ACTION" becomes
        // "BOTTOM_EDGE_SWIPE_RIGHT_SELECTED_ACTION".
        return head.removeSuffix("LEFT") + edge + "_EDGE_" + gesture.split("_").joinToString("_") { words[it] ?: it }
    }

    /**
     * Both functions are called from the lambdas posted to handler. They run on the handler's
     * thread after the delay and reach the listener's private state through the listener argument.
     */
    companion object {
        // Runs the action configured for a long press on the listener's edge
        fun performLongPressAction(
            listener: EdgeTouchListener,
            service: EdgeGestureService
        ) {
            // Set before the cancelled check, so even when no action runs, the release that
            // follows is not treated as a tap.
            listener.longPressFired = true
            if (!listener.cancelled) {
                // Same 1 to 5 switch as the swipes; 0 or any other stored value runs nothing.
                val selectedAction: Int = AppPref.getInstance().getValue(listener.key("LEFT_EDGE_LONG_PRESS_SELECTED_ACTION"), 0)

                when (selectedAction) {
                    1 -> {
                        val value: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_LONG_PRESS_APP"), service.getString(
                            R.string.home))
                        service.performAction(selectedAction, value, "")
                    }

                    2 -> {
                        val value: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_LONG_PRESS_ACTIVITY"), service.getString(
                            R.string.home))
                        val pkgName: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_LONG_PRESS_PACKAGE_NAME"), "")
                        service.performAction(selectedAction, value, pkgName)
                    }

                    3 -> {
                        val value: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_LONG_PRESS_FILES_NAME"), service.getString(
                            R.string.home))
                        service.performAction(selectedAction, value, "")
                    }

                    4 -> {
                        val value: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_LONG_PRESS_WEBSITE"), service.getString(
                            R.string.home))
                        service.performAction(selectedAction, value, "")
                    }

                    5 -> {
                        val value: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_LONG_PRESS_CUSTOM_ACTION"), service.getString(
                            R.string.home))
                        service.performAction(selectedAction, value, "")
                    }
                }
            }
        }

        /**
         * Runs the action stored for a single tap after one release, or for a double tap after
         * two. Nothing runs for a release that ended a long press or for three releases or more.
         */
        fun performTapAction(listener: EdgeTouchListener, service: EdgeGestureService) {
            // tapCount is read when this runs, so it reflects every release made before the delay
            // ran out.
            val gesture = when (listener.tapCount) {
                1 -> "SINGLE_TAP"
                2 -> "DOUBLE_TAP"
                else -> return
            }
            // ACTION_DOWN clears longPressFired, so it describes the latest touch only. A release
            // that ended a long press still raised tapCount, but it runs nothing here.
            if (listener.longPressFired) return
            // Builds the left-edge key from the gesture name, for example
            // LEFT_EDGE_DOUBLE_TAP_SELECTED_ACTION, and maps it through key. Tap keys hold no
            // direction word, so on the right and bottom edges only the edge name changes.
            val action: Int = AppPref.getInstance().getValue(listener.key("LEFT_EDGE_${gesture}_SELECTED_ACTION"), 0)
            // The value key's suffix follows the action number in the same way as the explicit
            // switches for swipes and the long press. 0 and any other number return without
            // acting.
            val kind = when (action) {
                1 -> "APP"
                2 -> "ACTIVITY"
                3 -> "FILES_NAME"
                4 -> "WEBSITE"
                5 -> "CUSTOM_ACTION"
                else -> return
            }
            val value: String = AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_${gesture}_$kind"), service.getString(R.string.home))
            // Only an activity action (2) reads a package name; every other action passes an empty
            // one, as the other switches do.
            val pkgName: String = if (action == 2) AppPref.getInstance().getValue(listener.key("ACTION_LEFT_EDGE_${gesture}_PACKAGE_NAME"), "") else ""
            service.performAction(action, value, pkgName)
        }
    }

}
