package com.quaroria.edgegesture.service

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityWindowInfo
import android.widget.ImageView
import app.binding.OverlayBottomBinding
import app.binding.OverlayViewLeftBinding
import app.binding.OverlayViewRightBinding
import app.dialogs.AppConstants
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import kotlin.jvm.internal.Ref

/**
 * Lays a touch bar on each edge whose switch is stored on while the stored service state is on,
 * follows the broadcasts of the app's screens and runs the action stored for each gesture.
 *
 * Edge settings, all stored by the edge settings page: thickness 0..100 (4 to 40 dp), length
 * 0..100 (percent of the screen side), offset -50..50 (percent of the screen side the bar's middle
 * moves from the middle), swipe threshold 0..100 (50 to 150 px), colours as "#RRGGBB".
 */
class EdgeGestureService : AccessibilityService() {

    var leftBinding: OverlayViewLeftBinding? = null
    var rightBinding: OverlayViewRightBinding? = null
    var bottomBinding: OverlayBottomBinding? = null

    private val edges = listOf(AppConstants.leftOverlayType(), AppConstants.rightOverlayType(), AppConstants.bottomOverlayType())
    // Package of the window last brought to the front, null until the first window event
    private var currentPackage: String? = null
    private var keyboardShown = false

    /**
     * The switches of the main screen and of the gesture screen, and the app's own requests to
     * take the bars away (from BaseApplication: the app's screens are in front).
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            val pref = AppPref.getInstance()
            if (action == "action.accessibility.service.state") {
                pref.setValue("ACTION_MAIN_SERVICE_STATE", intent.getBooleanExtra("ACCESSIBILITY_SERVICE_ON_OFF", false))
                edges.forEach { showBar(it, false) }
                return
            }
            val edge = edges.firstOrNull { action.startsWith("action.${it.lowercase()}.edge.") } ?: return
            val visible = intent.getBooleanExtra("${edge}_EDGE_OVERLAY_VIEW_VISIBILITY", false)
            if (action.endsWith(".overlay.view.state")) {
                // The edge's switch; a true also redraws the bar from the settings just stored.
                pref.setValue("IS_${edge}_EDGE_VIEW_VISIBLE", visible)
                showBar(edge, true)
            } else if (visible) {
                showBar(edge, true)
            } else {
                // Taken away until the next window event puts it back.
                removeBar(edge)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter("action.accessibility.service.state")
        for (edge in edges.map { it.lowercase() }) {
            filter.addAction("action.$edge.edge.overlay.view.state")
            filter.addAction("action.$edge.edge.remove.overlay.view.states.from.base.application")
            filter.addAction("action.$edge.edge.remove.overlay.view.states.from.app.open.manager")
        }
        // Sent by the app itself only, so the receiver is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        edges.forEach { showBar(it, false) }
    }

    /**
     * "action.add.view" with an overlay type turns that edge's switch on; without one it shows
     * the bars of every edge whose switch is on.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "action.add.view") {
            val edge = intent.getStringExtra(AppConstants.overlayTypeExtra())
            if (edge != null) AppPref.getInstance().setValue("IS_${edge}_EDGE_VIEW_VISIBLE", true)
            edges.forEach { showBar(it, false) }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            currentPackage = event.packageName?.toString()
        }
        keyboardShown = windows.any { it.type == AccessibilityWindowInfo.TYPE_INPUT_METHOD }
        edges.forEach { showBar(it, false) }
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        edges.forEach { removeBar(it) }
        super.onDestroy()
    }

    /**
     * Adds the edge's bar when it is allowed and missing, or removes it when it is not allowed.
     * With rebuild an existing bar is built again from the stored settings.
     */
    private fun showBar(edge: String, rebuild: Boolean) {
        val allowed = isAllowed(edge)
        if (rebuild || !allowed) removeBar(edge)
        if (allowed && rootOf(edge) == null) addBar(edge)
    }

    private fun isAllowed(edge: String): Boolean {
        val pref = AppPref.getInstance()
        val home = packageManager.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName
        return pref.getValue("ACTION_MAIN_SERVICE_STATE", false) && pref.getValue("IS_${edge}_EDGE_VIEW_VISIBLE", false)
            && !(pref.getValue("ACTION_${edge}_EDGE_DISABLE_ON_HOME", false) && currentPackage != null && currentPackage == home)
            && !(pref.getValue("ACTION_${edge}_EDGE_DISABLE_ON_SYSTEM_UI", false) && currentPackage == "com.android.systemui")
            && !(edge == AppConstants.bottomOverlayType() && keyboardShown
                && pref.getValue("ACTION_BOTTOM_EDGE_DISABLE_ON_KEYBOARD", false))
            && currentPackage !in pref.getValue("${edge}_SELECTED_APPS", "").split(",")
    }

    private fun rootOf(edge: String): View? = when (edge) {
        AppConstants.leftOverlayType() -> leftBinding?.root
        AppConstants.rightOverlayType() -> rightBinding?.root
        else -> bottomBinding?.root
    }

    private fun addBar(edge: String) {
        val inflater = LayoutInflater.from(this)
        val bar: View
        val icon: ImageView
        val gravity: Int
        when (edge) {
            AppConstants.leftOverlayType() -> OverlayViewLeftBinding.inflate(inflater).also { leftBinding = it }.let {
                bar = it.viewLeft
                icon = it.leftActionIcon
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            AppConstants.rightOverlayType() -> OverlayViewRightBinding.inflate(inflater).also { rightBinding = it }.let {
                bar = it.viewRight
                icon = it.rightActionIcon
                // The left edge's arrows, mirrored
                icon.scaleX = -1f
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
            else -> OverlayBottomBinding.inflate(inflater).also { bottomBinding = it }.let {
                bar = it.bottomView
                icon = it.bottomAction
                // The left edge's arrows, turned a quarter to the left: right becomes up
                icon.rotation = -90f
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
        val pref = AppPref.getInstance()
        val bottom = edge == AppConstants.bottomOverlayType()
        val direction = if (bottom) "HORIZONTAL" else "VERTICAL"
        val metrics = resources.displayMetrics
        val side = if (bottom) metrics.widthPixels else metrics.heightPixels
        val thickness = ((4 + pref.getValue("SET_VALUE_OF_${edge}_THICKNESS_SEEKBAR", 30) * 36 / 100) * metrics.density).toInt()
        val length = side * pref.getValue("SET_VALUE_OF_${edge}_${direction}_LENGTH_SEEKBAR", 50) / 100
        val offset = side * pref.getValue("SET_VALUE_OF_${edge}_${direction}_OFFSET_SEEKBAR", 0) / 100
        bar.layoutParams.width = if (bottom) length else thickness
        bar.layoutParams.height = if (bottom) thickness else length
        bar.setBackgroundColor(
            if (pref.getValue("IS_${edge}_EDGE_BAR_VISIBLE", true)) {
                Color.parseColor(pref.getValue("SET_VALUE_OF_${edge}_EDGE_BAR_COLOR", "#7B9CFF"))
            } else {
                Color.TRANSPARENT
            }
        )
        bar.setOnTouchListener(
            EdgeTouchListener(
                this, Handler(Looper.getMainLooper()), 500L, 300L, Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(),
                Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(),
                Ref.FloatRef(), Ref.FloatRef(), edge, icon
            )
        )
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = gravity
        if (bottom) params.x = offset else params.y = offset
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(rootOf(edge), params)
    }

    private fun removeBar(edge: String) {
        val root = rootOf(edge) ?: return
        when (edge) {
            AppConstants.leftOverlayType() -> leftBinding = null
            AppConstants.rightOverlayType() -> rightBinding = null
            else -> bottomBinding = null
        }
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(root)
    }

    /**
     * The stored swipe threshold of the edge (0..100) as a distance: 50 to 150 px.
     */
    fun getSwipeThreshold(edge: String): Float {
        return 50f + AppPref.getInstance().getValue("SET_VALUE_OF_${edge}_SWIPE_THRESHOLD_SEEKBAR", 50)
    }

    /**
     * Runs a stored action by its code: 1 the app of an intent URI, 2 the activity of a package,
     * 3 a file's VIEW intent URI, 4 a website, 5 the system action of a label. Other codes do
     * nothing.
     */
    fun performAction(action: Int, value: String, packageName: String) {
        try {
            when (action) {
                1 -> startActivity(Intent.parseUri(value, 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                2 -> startActivity(Intent().setComponent(ComponentName(packageName, value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                3 -> startActivity(
                    Intent.parseUri(value, 0)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
                4 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                5 -> performSystemAction(value)
            }
        } catch (e: Exception) {
            // An app, activity, file or browser that is gone, or a value that is no URI
            e.printStackTrace()
        }
    }

    private fun performSystemAction(label: String) {
        val audio = getSystemService(AUDIO_SERVICE) as AudioManager
        when (label) {
            getString(R.string.home) -> performGlobalAction(GLOBAL_ACTION_HOME)
            getString(R.string.back) -> performGlobalAction(GLOBAL_ACTION_BACK)
            getString(R.string.expand_notification_panel) -> performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS)
            getString(R.string.expand_quick_settings) -> performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS)
            getString(R.string.recent_apps) -> performGlobalAction(GLOBAL_ACTION_RECENTS)
            getString(R.string.screenshot) -> performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT)
            getString(R.string.lock_screen) -> performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN)
            getString(R.string.switch_to_the_previous_app) -> {
                // Recents twice brings the previous app back to the front.
                performGlobalAction(GLOBAL_ACTION_RECENTS)
                Handler(Looper.getMainLooper()).postDelayed({ performGlobalAction(GLOBAL_ACTION_RECENTS) }, 300L)
            }
            getString(R.string.power_dialog) -> performGlobalAction(GLOBAL_ACTION_POWER_DIALOG)
            getString(R.string.ringtone_volume_control) ->
                audio.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
            getString(R.string.media_volume_control) ->
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
        }
    }
}
