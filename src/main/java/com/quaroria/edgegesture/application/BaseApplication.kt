/*
 * Starts app-wide services at launch and tracks the whole process's lifecycle in a shared
 * foreground flag. onCreate publishes the instance, prepares preferences and window dimensions,
 * registers itself with ProcessLifecycleOwner and starts the ads SDK. After that, pausing hides
 * the edge overlays by broadcast when the stored service switch is on, stopping marks the app as
 * backgrounded for activities, and resuming restores the flags.
 */
package com.quaroria.edgegesture.application

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.quaroria.edgegesture.activities.BaseActivity
import utils.AppStateUtils
import app.dialogs.OverlayUtils
import java.util.Date
import java.util.Random

class BaseApplication : MultiDexApplication(), LifecycleEventObserver {
    companion object {

        /**
         * Starts true, so callers see the app as foreground before the first pause event; only
         * onStateChanged changes it.
         */
        private var foreground: Boolean = true
        lateinit var instance: BaseApplication

        fun isForeground(): Boolean {
            return foreground
        }
    }

    /**
     * Builds an id from epoch seconds reduced modulo Integer.MAX_VALUE, so calls within the same
     * second return the same id; on an exception it falls back to a random value from 10 to 9008.
     */
    fun generateId(): Int {
        return try {
            val now = Date().time / 1000
            (now.rem(Integer.MAX_VALUE)).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Random().nextInt(8999) + 10
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so helpers called later can reach the instance; reading it before this throws.
        instance = this
        MultiDex.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this)
        // Register lifecycle observer for foreground/background tracking
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        MobileAds.initialize(this) {
            onAdsInitialized(it)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {

                val sharedPreferences = AppPref.getInstance().sharedPreferences
                // Defaults to false, so overlays stay untouched until the service state is saved
                // as on.
                val serviceSwitchedOn =
                    sharedPreferences.getBoolean("ACTION_MAIN_SERVICE_STATE", false)

                if (serviceSwitchedOn) {
                    hideOverlayViews()
                }

                AppStateUtils.setAppResumed(false)
                foreground = false
            }

            Lifecycle.Event.ON_STOP -> {
                // When AppStateUtils asks to skip the stop action, the background flag is left
                // unset.
                if (AppStateUtils.shouldSkipStopAction().not()) {
                    BaseActivity.setAppWentToBackground(true)
                }

            }

            Lifecycle.Event.ON_RESUME -> {
                AppStateUtils.setAppResumed(true)
                foreground = true
            }

            else -> { /* no-op */
            }
        }
    }


    /**
     * Sends each of the three edge overlays its own action with a false visibility extra, and does
     * nothing without overlay permission.
     */
    fun hideOverlayViews() {
        val allowOverlay = OverlayUtils.hasOverlayPermission(this)
        if (allowOverlay) {

            sendBroadcast(Intent("action.left.edge.remove.overlay.view.states.from.base.application").apply {
                putExtra("LEFT_EDGE_OVERLAY_VIEW_VISIBILITY", false)
            })

            sendBroadcast(Intent("action.right.edge.remove.overlay.view.states.from.base.application").apply {
                putExtra("RIGHT_EDGE_OVERLAY_VIEW_VISIBILITY", false)
            })

            sendBroadcast(Intent("action.bottom.edge.remove.overlay.view.states.from.base.application").apply {
                putExtra("BOTTOM_EDGE_OVERLAY_VIEW_VISIBILITY", false)
            })

        }
    }

    /**
     * Sends the three edges a separate set of actions with no extras, again only with overlay
     * permission.
     */
    fun clearOverlayStates() {
        val allowOverlay = OverlayUtils.hasOverlayPermission(this)
        if (allowOverlay) {
            sendBroadcast(Intent("action.left.edge.remove.overlay.view.states.from.app.open.manager"))
            sendBroadcast(Intent("action.right.edge.remove.overlay.view.states.from.app.open.manager"))
            sendBroadcast(Intent("action.bottom.edge.remove.overlay.view.states.from.app.open.manager"))
        }
    }


    private fun onAdsInitialized(status: InitializationStatus) {

    }
}
