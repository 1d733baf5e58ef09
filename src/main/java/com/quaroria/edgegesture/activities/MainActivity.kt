/*
 * Drives the app's home screen. It shows whether the gesture accessibility service is enabled in
 * system settings and whether the stored ACTION_MAIN_SERVICE_STATE flag is on, and routes the two
 * main cards to ManageGestureActivity or EdgeSettingsActivity. Each on or off change is announced
 * through an action.accessibility.service.state broadcast carrying ACCESSIBILITY_SERVICE_ON_OFF,
 * while updateServiceStatusText keeps the label and the enable/disable layouts in step. When the
 * system service is off, a dialog opens the accessibility settings screen, and
 * onAccessibilitySettingsResult finishes the flow on return, using pendingEdgeSettingsOpen to pick
 * the destination. Every launch goes through a nullable launcher, so init must run
 * registerActivityLaunchers before any launcher can do anything.
 */
package com.quaroria.edgegesture.activities

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import app.binding.ActivityMainBinding
import com.quaroria.edgegesture.datalayers.serverad.OnAdLoaded
import com.quaroria.edgegesture.notification.workmanager.NotificationWorkStart
import com.quaroria.edgegesture.service.EdgeGestureService
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showDialogForExitApp
import app.interfaces.ActivityCallbacks
import app.dialogs.AdHelper
import app.dialogs.AppConstants
import utils.NotificationTiming
import utils.PermissionHelper
import utils.isAdFree
import utils.isServiceEnabled
import utils.rateApp
import app.dialogs.DialogsKt.showConfirmCancelDialog
import app.dialogs.DialogsKt.showConfirmDialog
import app.dialogs.DialogsKt.showDismissDialog
import app.dialogs.DialogsKt.showOkDialog
import app.dialogs.DialogsKt.showSimpleDialog
import java.util.concurrent.TimeUnit

/**
 * Hosts the home screen on BaseActivity with the inflated binding. It is also its own
 * ActivityCallbacks (returned by getListener), its own ad-load listener, and the click listener
 * for the toolbar icons and both cards.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ActivityCallbacks,
    OnAdLoaded, View.OnClickListener {

    /**
     * Read and cleared by onAccessibilitySettingsResult only when the service is enabled on
     * return. If the user comes back with the service still off, it stays true until a later
     * enabled return or a cancel.
     */
    private var pendingEdgeSettingsOpen = false
    /**
     * True when the launching intent has a comeFromDemo extra, whatever its value. adLoad then
     * skips its redirect to DemoActivity.
     */
    private var comeFromDemo = false

    // Activity result launchers — one per flow
    private var overlayPermissionLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * All launchers stay null until registerActivityLaunchers runs. This one's result handler only
     * clears the loading state.
     */
    private var permissionEditorLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Shared by every flow that opens the system accessibility settings. Its handler ignores the
     * result code and acts on the service state at return time.
     */
    private var accessibilitySettingsLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * When ManageGestureActivity returns, the switch is re-synced from the stored
     * ACTION_MAIN_SERVICE_STATE flag.
     */
    private var manageGestureLauncher: ActivityResultLauncher<Intent>? = null


    // ---------------- Dialog callbacks ----------------

    private fun onExitConfirmed(it: View) = finish()

    /**
     * Confirm action when the system service is enabled but the stored flag is off. The switch
     * listener is already installed, so if the switch was unchecked, checking it also runs
     * onServiceSwitchChanged(true), which sends its own ON broadcast before this one.
     */
    private fun enableServiceAndManageGestures(it: View) {
        binding.accessibilityService.serviceSwitch.isChecked = true
        updateServiceStatusText(true)
        val broadcastIntent = Intent("action.accessibility.service.state").apply {
            putExtra("ACCESSIBILITY_SERVICE_ON_OFF", true)
            putExtra("IS_FROM_MAIN_ACTIVITY", true)
        }
        sendBroadcast(broadcastIntent)
        manageGestureLauncher?.launch(Intent(this, ManageGestureActivity::class.java))
    }

    /**
     * Cancel action of the same dialog. The OFF broadcast here carries no IS_FROM_MAIN_ACTIVITY
     * extra.
     */
    private fun disableService(it: View) {
        binding.accessibilityService.serviceSwitch.isChecked = false
        updateServiceStatusText(false)
        val broadcastIntent =
            Intent("action.accessibility.service.state").apply {
                putExtra(
                    "ACCESSIBILITY_SERVICE_ON_OFF",
                    false
                )
            }
        sendBroadcast(broadcastIntent)
    }

    /**
     * Confirm action when the system service is off. What happens next is decided in
     * onAccessibilitySettingsResult.
     */
    private fun openAccessibilitySettings(it: View) {

        accessibilitySettingsLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    private fun doNothing(it: View) {
        // Intentionally empty
    }

    /**
     * Same steps as enableServiceAndManageGestures, but it opens EdgeSettingsActivity through
     * launchActivity instead of a result launcher. The switch is therefore not re-synced when that
     * screen closes.
     */
    private fun enableServiceAndOpenEdgeSettings(it: View) {
        binding.accessibilityService.serviceSwitch.isChecked = true
        updateServiceStatusText(true)
        val broadcastIntent = Intent("action.accessibility.service.state").apply {
            putExtra("ACCESSIBILITY_SERVICE_ON_OFF", true)
            putExtra("IS_FROM_MAIN_ACTIVITY", true)
        }
        sendBroadcast(broadcastIntent)
        launchActivity(Intent(this, EdgeSettingsActivity::class.java))
    }

    /**
     * Cancel action for the edge-settings dialog, with no broadcast of its own. If the switch was
     * checked, the listener still runs onServiceSwitchChanged(false), which broadcasts OFF.
     */
    private fun disableServiceSwitch(it: View) {
        binding.accessibilityService.serviceSwitch.isChecked = false
        updateServiceStatusText(false)
    }

    private fun launchAccessibilitySettings(it: View) {
        accessibilitySettingsLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    private fun clearPendingEdgeSettings(it: View) {
        pendingEdgeSettingsOpen = false
    }

    /**
     * Confirm action of the info dialog opened from the ivInfo icon.
     */
    private fun openPermissionEditorFromInfo(it: View) = openAppPermissionSettings()

    /**
     * The activity handles every click itself, and onClick dispatches on the view id.
     */
    private fun setClickListeners() {
        binding.toolbar.ivRateHome.setOnClickListener(this)
        binding.toolbar.ivSettings.setOnClickListener(this)
        binding.toolbar.ivInApp.setOnClickListener(this)
        binding.toolbar.ivInfo.setOnClickListener(this)
        binding.clEdgeGesture.setOnClickListener(this)
        binding.clEdgeSettings.setOnClickListener(this)
    }

    // ---------------- Purchase & rating flow ----------------

    private fun onRemoveAdsClicked() {
        // When isAdFree is true, the purchase dialog is shown and its confirm calls startPurchase.
        // Otherwise only showSimpleDialog appears.
        if (isAdFree(this)) {
            showDialogBuyAdFree(this) { onAdFreeDialogConfirmed(it) }
        } else {
            showSimpleDialog(this)
        }
    }

    private fun onAdFreeDialogConfirmed(it: View) = startPurchase()

    private fun showRateAppDialog() {
        com.module.utils.showRateAppDialog(this) { onRateAppConfirmed(it) }
    }

    private fun onRateAppConfirmed(it: View) = rateApp(this)

    /**
     * Tries two MIUI permission-editor activities in turn, then falls back to the standard
     * app-details screen for this package. Each step runs only if the previous launch threw an
     * exception. Whichever screen opens, its result goes to onPermissionEditorResult.
     */
    private fun openAppPermissionSettings() {
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                putExtra("extra_pkgname", packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            permissionEditorLauncher?.launch(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                    setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    putExtra("extra_pkgname", packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                permissionEditorLauncher?.launch(intent)
            } catch (e: Exception) {
                val fallbackIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                permissionEditorLauncher?.launch(fallbackIntent)
            }
        }
    }

    private fun initAds() {
        setupAds(this)
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that
        // level, and when the permission is already held, nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !PermissionHelper.hasPermissions(this, notificationPermissions)
        ) {
            PermissionHelper.requestPermissions(this, notificationPermissions, 1234)
        }
    }

    private var notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Runs from init and again from onComplete. The dialog appears only while the stored
     * IS_PURCHASE_PENDING flag is true.
     */
    private fun checkPendingPurchase() {
        val pendingPurchase =
            AppPref.instance.sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (pendingPurchase) {
            showDismissDialog(this)
        }
    }

    /**
     * Enlarges the first four characters of the title to 1.5x, colours them and makes them bold.
     * The title text must be at least four characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private fun styleTitleText() {
        val spannableString = SpannableStringBuilder(binding.edgeGestureText.text.toString())
        spannableString.setSpan(RelativeSizeSpan(1.5f), 0, 4, 0)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.jordy_blue)),
            0,
            4,
            0
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
        binding.edgeGestureText.text = spannableString
    }

    /**
     * If the service is enabled and the stored flag is true, the switch is checked. If the service
     * is disabled, the switch is unchecked. If the service is enabled but the flag is false, the
     * switch keeps its inflated state.
     */
    private fun restoreServiceState() {
        if (isServiceEnabled(this)) {
            val sharedPreferences = AppPref.instance.sharedPreferences
            val serviceState =
                sharedPreferences.getBoolean("ACTION_MAIN_SERVICE_STATE", false)

            if (serviceState) {
                // The edge visibility flags are read here but do not change the switch state
                sharedPreferences.getBoolean("IS_LEFT_EDGE_BAR_VISIBLE", false) ||
                    sharedPreferences.getBoolean("IS_LEFT_EDGE_VIEW_VISIBLE", false) ||
                    sharedPreferences.getBoolean("IS_RIGHT_EDGE_BAR_VISIBLE", false) ||
                    sharedPreferences.getBoolean("IS_RIGHT_EDGE_VIEW_VISIBLE", false) ||
                    sharedPreferences.getBoolean("IS_BOTTOM_EDGE_BAR_VISIBLE", false) ||
                    sharedPreferences.getBoolean("IS_BOTTOM_EDGE_VIEW_VISIBLE", false)
                binding.accessibilityService.serviceSwitch.isChecked = true
                updateServiceStatusText(true)
            }
        } else {
            binding.accessibilityService.serviceSwitch.isChecked = false
            updateServiceStatusText(false)
        }

        // Attached after the initial assignments above, so restoring state does not run
        // onServiceSwitchChanged or send a broadcast. Any later isChecked change, including one
        // made in code, goes through it.
        binding.accessibilityService.serviceSwitch.setOnCheckedChangeListener { _, isChecked ->
            onServiceSwitchChanged(isChecked)
        }
    }

    /**
     * Checking the switch while the service is disabled only updates the label and asks to open
     * accessibility settings, with no broadcast yet. Checking it while enabled broadcasts ON, and
     * unchecking always broadcasts OFF.
     */
    private fun onServiceSwitchChanged(isChecked: Boolean) {
        if (isChecked) {
            updateServiceStatusText(true)
            val broadcastIntent = Intent("action.accessibility.service.state")
            if (!isServiceEnabled(this)) {
                showConfirmCancelDialog(
                    this,
                    { launchAccessibilitySettingsOnConfirm(it) },
                    { uncheckServiceSwitch(it) }
                )
            } else {
                broadcastIntent.putExtra(
                    "ACCESSIBILITY_SERVICE_ON_OFF", true
                )
                broadcastIntent.putExtra("IS_FROM_MAIN_ACTIVITY", true)
                sendBroadcast(broadcastIntent)
            }
        } else {
            updateServiceStatusText(false)
            val broadcastIntent =
                Intent("action.accessibility.service.state").apply {
                    putExtra(
                        "ACCESSIBILITY_SERVICE_ON_OFF",
                        false
                    )
                }
            sendBroadcast(broadcastIntent)
        }
    }

    private fun launchAccessibilitySettingsOnConfirm(it: View) {
        accessibilitySettingsLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    /**
     * If the switch was checked, unchecking it runs onServiceSwitchChanged(false) through the
     * listener. That restores the OFF label and broadcasts OFF.
     */
    private fun uncheckServiceSwitch(it: View) {

        binding.accessibilityService.serviceSwitch.isChecked = false
    }

    /**
     * When on, enableLayout is hidden and disableLayout is shown. When off, it is the reverse.
     */
    private fun updateServiceStatusText(isOn: Boolean) {
        if (isOn) {
            binding.gestureServiceState.text = getString(R.string.gesture_service_on)
            binding.accessibilityService.enableLayout.visibility = View.GONE
            binding.accessibilityService.disableLayout.visibility = View.VISIBLE
        } else {
            binding.gestureServiceState.text = getString(R.string.gesture_service_off)
            binding.accessibilityService.enableLayout.visibility = View.VISIBLE
            binding.accessibilityService.disableLayout.visibility = View.GONE
        }
    }

    /**
     * Unique work: a run of init, including recreation of the activity, keeps a request that is
     * still pending instead of adding another.
     */
    private fun scheduleNotificationWork() {
        // With KEEP, a different delay from NotificationTiming has no effect while an earlier
        // request under this name is still pending.
        val delayMinutes = NotificationTiming.delayMinutes()

        val notificationWorkRequest = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("NotificationWorkStart", ExistingWorkPolicy.KEEP, notificationWorkRequest)
    }

    /**
     * Runs once per activity instance from onCreate. Registering the launchers here happens before
     * the activity is started, as the Activity Result API requires.
     */
    private fun init() {
        BaseActivity.setLoading(false)
        comeFromDemo = intent.hasExtra("comeFromDemo")
        setUpToolbar()
        styleTitleText()
        setClickListeners()
        restoreServiceState()
        registerActivityLaunchers()
        scheduleNotificationWork()
        loadAds()
        checkPendingPurchase()
        requestNotificationPermission()
    }

    private fun setUpToolbar() {
        binding.toolbar.ivInApp.visibility = View.VISIBLE
        binding.toolbar.ivInApp.layoutParams = (binding.toolbar.ivInApp.layoutParams as
                ViewGroup.MarginLayoutParams).apply {
            // marginEnd takes raw pixels, so this is 20 px on every screen density.
            marginEnd = 20
        }
        binding.toolbar.ivSettings.visibility = View.VISIBLE
        binding.toolbar.ivSettings.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.ic_option
            )
        )

        binding.toolbar.ivRateHome.visibility = View.VISIBLE

        // ivInfo keeps its layout visibility unless Build.MANUFACTURER exactly equals the
        // R.string.xiaomi resource; the comparison is case-sensitive.
        if (Build.MANUFACTURER == getString(R.string.xiaomi)) {
            binding.toolbar.ivInfo.visibility = View.VISIBLE
        }
    }

    // ---------------- Activity Result launchers ----------------

    private fun registerActivityLaunchers() {
        // Accessibility settings screen (opened via "enable service" flows)
        accessibilitySettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onAccessibilitySettingsResult(result)
        }

        // Each launcher is registered exactly once, and every result callback is routed to a named
        // handler below.
        manageGestureLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onManageGestureResult(result)
        }

        permissionEditorLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPermissionEditorResult(result)
        }

        // Only reacts to one specific result code
        overlayPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onOverlayPermissionResult(result)
        }
    }

    /**
     * Ignores the result and reads the stored flag instead. A real change to isChecked also runs
     * onServiceSwitchChanged, which can broadcast.
     */
    private fun onManageGestureResult(result: ActivityResult) {
        BaseActivity.setLoading(false)
        val isServiceOn = AppPref.instance.sharedPreferences
            .getBoolean("ACTION_MAIN_SERVICE_STATE", false)
        binding.accessibilityService.serviceSwitch.isChecked = isServiceOn
        updateServiceStatusText(isServiceOn)
    }

    /**
     * Only isServiceEnabled at return time matters. If the service is enabled, the flag is stored
     * and EdgeGestureService is started with action.add.view. Then it either opens
     * EdgeSettingsActivity (if pending) or broadcasts ON and opens ManageGestureActivity. If the
     * service is still disabled, the switch is just unchecked.
     */
    private fun onAccessibilitySettingsResult(result: ActivityResult) {
        BaseActivity.setLoading(false)
        if (isServiceEnabled(this)) {
            AppPref.instance.setValue("ACTION_MAIN_SERVICE_STATE", true)
            // If the switch was unchecked, this fires onServiceSwitchChanged(true), which
            // broadcasts ON while the service is enabled.
            binding.accessibilityService.serviceSwitch.isChecked = true

            val serviceIntent = Intent(this, EdgeGestureService::class.java)
            serviceIntent.action = "action.add.view"
            startService(serviceIntent)

            updateServiceStatusText(true)

            if (pendingEdgeSettingsOpen) {
                pendingEdgeSettingsOpen = false
                launchActivity(Intent(this, EdgeSettingsActivity::class.java))
            } else {
                val broadcastIntent =
                    Intent("action.accessibility.service.state")
                        .apply {
                            putExtra("ACCESSIBILITY_SERVICE_ON_OFF", true)
                            putExtra("IS_FROM_MAIN_ACTIVITY", true)
                        }
                sendBroadcast(broadcastIntent)
                manageGestureLauncher?.launch(Intent(this, ManageGestureActivity::class.java))
            }
        } else {
            binding.accessibilityService.serviceSwitch.isChecked = false
        }
    }

    private fun onPermissionEditorResult(result: ActivityResult) {
        BaseActivity.setLoading(false)
    }

    private fun onOverlayPermissionResult(result: ActivityResult) {
        // Loading is cleared only for AppConstants.OVERLAY_RESULT_CODE. Any other code leaves it
        // as it was.
        if (result.resultCode == AppConstants.OVERLAY_RESULT_CODE) {
            BaseActivity.setLoading(false)
        }
    }

    private fun loadAds() {
        initAds()
    }

    // ---------------- Other helpers ----------------

    private fun openSettings() {
        launchActivity(Intent(this, SettingActivity::class.java))
    }

    override fun getListener(): ActivityCallbacks {
        return this
    }

    /**
     * The exit dialog's return value tells BaseActivity whether back was consumed, and its confirm
     * finishes the activity.
     */
    override fun isBackHandled(): Boolean {
        return showDialogForExitApp(this) { onExitConfirmed(it) }
    }

    override fun adLoad(isSubscribed: Boolean) {
        // Unless the activity was opened from the demo, a stored isStatusChanged flag replaces it
        // with DemoActivity. finish makes sure this screen does not stay on the back stack.
        if (!comeFromDemo) {
            val sharedPreferences = AppPref.instance.sharedPreferences
            val isStatusChanged = sharedPreferences.getBoolean("isStatusChanged", false)
            if (isStatusChanged) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.ivInApp -> onRemoveAdsClicked()

            R.id.ivRateHome -> showRateAppDialog()

            R.id.ivSettings -> openSettings()

            // Three cases: if the service is enabled and the flag is on, ManageGestureActivity
            // opens directly. If the service is enabled but the flag is off, a dialog offers to
            // turn it on. If the service is disabled, a dialog offers to open accessibility
            // settings.
            R.id.clEdgeGesture -> {
                if (isServiceEnabled(this)) {
                    val sharedPreferences = AppPref.instance.sharedPreferences
                    val serviceState = sharedPreferences.getBoolean(
                        "ACTION_MAIN_SERVICE_STATE", false
                    )
                    if (serviceState) {
                        manageGestureLauncher?.launch(
                            Intent(
                                this, ManageGestureActivity::class.java
                            )
                        )
                    } else {
                        showConfirmDialog(
                            this,
                            { enableServiceAndManageGestures(it) },
                            { disableService(it) },
                            false
                        )
                    }
                } else {
                    showConfirmDialog(
                        this,
                        { openAccessibilitySettings(it) },
                        { doNothing(it) },
                        true
                    )
                }
            }

            // Works like clEdgeGesture, but the destination is EdgeSettingsActivity.
            // pendingEdgeSettingsOpen carries that choice across the trip to system settings.
            R.id.clEdgeSettings -> {
                if (isServiceEnabled(this)) {
                    val sharedPreferences = AppPref.instance.sharedPreferences
                    val serviceState = sharedPreferences.getBoolean(
                        "ACTION_MAIN_SERVICE_STATE", false
                    )
                    if (serviceState) {
                        launchActivity(Intent(this, EdgeSettingsActivity::class.java))
                    } else {
                        showConfirmDialog(
                            this,
                            { enableServiceAndOpenEdgeSettings(it) },
                            { disableServiceSwitch(it) },
                            false
                        )
                    }
                } else {
                    // This is set before the dialog so that onAccessibilitySettingsResult opens
                    // EdgeSettingsActivity instead of ManageGestureActivity. Cancelling clears it
                    // through clearPendingEdgeSettings.
                    pendingEdgeSettingsOpen = true
                    showConfirmDialog(
                        this,
                        { launchAccessibilitySettings(it) },
                        { clearPendingEdgeSettings(it) },
                        true
                    )
                }
            }

            // Only reachable when ivInfo was made visible in setUpToolbar.
            R.id.ivInfo -> showOkDialog(this) { openPermissionEditorFromInfo(it) }
        }
    }

    /**
     * Repeats the banner and remove-ads steps from onResume, then checks for a pending purchase
     * again.
     */
    override fun onComplete() {
        if (AdHelper.shouldShowBanner()) {
            AdHelper.loadBanner(this, binding.adsLayout.adContainer)
        } else {
            binding.adsLayout.adContainer.visibility = View.GONE
        }
        val isRemoveAds = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds) {
            binding.toolbar.ivInApp.visibility = View.GONE
        }
        checkPendingPurchase()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        AppConstants.setSource("")
        // Runs on every return to the screen, so banner visibility follows AdHelper's current
        // answer.
        if (AdHelper.shouldShowBanner()) {
            AdHelper.loadBanner(this, binding.adsLayout.adContainer)
        } else {
            binding.adsLayout.adContainer.visibility = View.GONE
        }

        val isRemoveAds = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isRemoveAds) {
            binding.toolbar.ivInApp.visibility = View.GONE
        }
        val isFromPlayStore = AppPref.instance.sharedPreferences.getBoolean(
            "IS_FROM_PLAY_STORE", false
        )
        // ivInApp is hidden if REMOVE_ADS_KEY is true or IS_FROM_PLAY_STORE is false. It is never
        // made visible here, so once hidden it stays hidden until setUpToolbar runs again.
        if (!isFromPlayStore) {
            binding.toolbar.ivInApp.visibility = View.GONE
        }

        // Only the label is refreshed here, from isServiceEnabled alone. The switch and the two
        // layouts keep their previous state, so they can disagree with the label until a result
        // handler or a toggle resyncs them.
        val serviceState = binding.gestureServiceState
        if (isServiceEnabled(this)) {
            serviceState.text = getString(R.string.gesture_service_on)
        } else {
            serviceState.text = getString(R.string.gesture_service_off)
        }
        super.onResume()
    }

}
