/*
 * Controls the three edge gesture overlays. Each edge has a switch that toggles its overlay and a
 * row that opens that edge's configuration screen. Switches start from stored visibility flags
 * combined with overlay permission. A change broadcasts the edge's visibility; when permission is
 * missing, a confirm dialog appears instead, and its confirm path stores pendingEdge and opens
 * accessibility settings. On return, onAccessibilityResult uses pendingEdge to settle the matching
 * switch and, with permission, starts EdgeGestureService with an add-view action for that edge.
 * Edge screens report IS_SHOW_ADS back, and isBackHandled uses it to decide on an interstitial.
 */
package com.quaroria.edgegesture.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityManageGestureBinding
import app.dialogs.AdHelper
import app.dialogs.AppConstants
import app.dialogs.OverlayUtils
import app.dialogs.DialogsKt.showConfirmCancelDialog
import app.interfaces.ActivityCallbacks
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import com.quaroria.edgegesture.service.EdgeGestureService

class ManageGestureActivity : BaseActivity<ActivityManageGestureBinding>(ActivityManageGestureBinding::inflate), ActivityCallbacks,
    View.OnClickListener {
    /**
     * Edge whose permission request is open. The request methods set it just before launching
     * settings, and onAccessibilityResult reads it. The initial 0 matches no edge constant, so no
     * switch is touched for it.
     */
    private var pendingEdge = 0

    //Activity Result Launcher
    private var accessibilityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Tags stored in pendingEdge; the when blocks only compare them with each other.
     */
    private val leftEdge = 1
    private val rightEdge = 2
    private val bottomEdge = 3

    /**
     * Edge screens may return IS_SHOW_ADS, which decides whether isBackHandled shows an ad.
     */
    private val edgeActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        this.onAdsResult(result)
    }
    /**
     * Starts true and changes only in onAdsResult, so a child screen that returns no data keeps
     * the previous decision.
     */
    private var showAds = true
    /**
     * A switch shows on only when overlay permission is granted and its stored flag is true, so a
     * stored true with permission revoked shows off. This runs before setupSwitchListeners, so
     * these setChecked calls send no broadcasts.
     */
    private fun restoreSwitchStates() {
        binding.leftGestureSwitch.setChecked(OverlayUtils.hasOverlayPermission(this) && AppPref.getInstance().sharedPreferences.getBoolean("IS_LEFT_EDGE_VIEW_VISIBLE", false))
        binding.rightGestureSwitch.setChecked(OverlayUtils.hasOverlayPermission(this) && AppPref.getInstance().sharedPreferences.getBoolean("IS_RIGHT_EDGE_VIEW_VISIBLE", false))
        binding.bottomGestureSwitch.setChecked(OverlayUtils.hasOverlayPermission(this) && AppPref.getInstance().sharedPreferences.getBoolean("IS_BOTTOM_EDGE_VIEW_VISIBLE", false))
    }

    /**
     * Runs from onCreate, which keeps accessibilityLauncher's registration before the activity
     * starts, as registerForActivityResult needs. Restoring the switches before attaching
     * listeners keeps start-up from broadcasting.
     */
    private fun init() {
        AdHelper.loadInterstitial(this)
        setupToolbar()
        bindClickListeners()
        registerAccessibilityLauncher()
        restoreSwitchStates()
        setupSwitchListeners()
    }


    private fun registerAccessibilityLauncher() {
        accessibilityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                this.onAccessibilityResult(result)
            }
    }

    /**
     * The result contents are ignored; only the permission check after returning decides. Without
     * permission the pending edge's switch is unchecked, which fires its listener and broadcasts
     * visibility false. With permission the switch is normally already checked from the user's
     * tap, so setChecked(true) changes nothing and no listener runs.
     */
    private fun onAccessibilityResult(result: ActivityResult?) {
        BaseActivity.setLoading(false)
        if (!OverlayUtils.hasOverlayPermission(this))
        {
            when (pendingEdge) {
                leftEdge -> binding.leftGestureSwitch.setChecked(false)
                rightEdge -> binding.rightGestureSwitch.setChecked(false)
                bottomEdge -> binding.bottomGestureSwitch.setChecked(false)
            }
            return
        }
        // The action and the overlay-type extra are set only inside a matched branch.
        val intent = Intent(this, EdgeGestureService::class.java)
        when (pendingEdge) {
            leftEdge -> {
                intent.action = "action.add.view"
                intent.putExtra(AppConstants.overlayTypeExtra(), AppConstants.leftOverlayType())
                binding.leftGestureSwitch.setChecked(true)
            }
            rightEdge -> {
                intent.action = "action.add.view"
                intent.putExtra(AppConstants.overlayTypeExtra(), AppConstants.rightOverlayType())
                binding.rightGestureSwitch.setChecked(true)
            }
            bottomEdge -> {
                intent.action = "action.add.view"
                intent.putExtra(AppConstants.overlayTypeExtra(), AppConstants.bottomOverlayType())
                binding.bottomGestureSwitch.setChecked(true)
            }
        }
        // Set to true before the service is started.
        AppPref.getInstance().setValue("ACTION_MAIN_SERVICE_STATE", true)
        startService(intent)
    }

    /**
     * A null result or null data leaves showAds as it was; data without the extra gives false.
     */
    private fun onAdsResult(result: ActivityResult?) {
        if (result != null) {
            val data = result.data
            if (data != null) showAds =
                data.getBooleanExtra("IS_SHOW_ADS", false)
        }
    }

    private fun bindClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.leftSwipeLayout.setOnClickListener(this)
        binding.rightSwipeLayout.setOnClickListener(this)
        binding.bottomSwipeLayout.setOnClickListener(this)
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbar.tvTitle.setText(getString(R.string.manage_gesture))
    }

    private fun setupSwitchListeners() {
        binding.leftGestureSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            this.onLeftSwitchChanged(
                buttonView,
                isChecked
            )
        }
        binding.rightGestureSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            this.onRightSwitchChanged(
                buttonView,
                isChecked
            )
        }
        binding.bottomGestureSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            this.onBottomSwitchChanged(
                buttonView,
                isChecked
            )
        }
    }

    /**
     * Unchecking always broadcasts false, whatever the permission. Checking without permission
     * returns before any broadcast and leaves the switch on while the dialog is open: confirm goes
     * to requestLeftOverlayPermission and cancel to onLeftPermissionDenied. The right and bottom
     * handlers follow the same steps with their own actions and extras.
     */
    private fun onLeftSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        var isVisible = false
        if (isChecked) {
            if (!OverlayUtils.hasOverlayPermission(this)) {
                showConfirmCancelDialog(this,{ requestLeftOverlayPermission(it) },{ onLeftPermissionDenied(it) })
                return
            }
            isVisible = true
        }
        val intent = Intent("action.left.edge.overlay.view.state")
        intent.putExtra("LEFT_EDGE_OVERLAY_VIEW_VISIBILITY", isVisible)
        sendBroadcast(intent)
    }

    /**
     * pendingEdge must be set before the launch, because the result callback reads it to choose
     * which switch to settle.
     */
    private fun requestLeftOverlayPermission(v: View?) {
        pendingEdge = leftEdge
        accessibilityLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    /**
     * Unchecking fires onLeftSwitchChanged with false, which broadcasts the hidden state.
     */
    private fun onLeftPermissionDenied(v: View?) {
        binding.leftGestureSwitch.setChecked(false)
    }

    private fun onRightSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        var isVisible = false
        if (isChecked) {
            if (!OverlayUtils.hasOverlayPermission(this)) {
                showConfirmCancelDialog(this,{ requestRightOverlayPermission(it) },{ onRightPermissionDenied(it) })
                return
            }
            isVisible = true
        }
        val intent = Intent("action.right.edge.overlay.view.state")
        intent.putExtra("RIGHT_EDGE_OVERLAY_VIEW_VISIBILITY", isVisible)
        sendBroadcast(intent)
    }

    private fun requestRightOverlayPermission(v: View?) {
        pendingEdge = rightEdge
        accessibilityLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    private fun onRightPermissionDenied(v: View?) {
        binding.rightGestureSwitch.setChecked(false)
    }

    private fun onBottomSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        var isVisible = false
        if (isChecked) {
            if (!OverlayUtils.hasOverlayPermission(this)) {
                showConfirmCancelDialog(this,{ requestBottomOverlayPermission(it) },{ onBottomPermissionDenied(it) })
                return
            }
            isVisible = true
        }
        val intent = Intent("action.bottom.edge.overlay.view.state")
        intent.putExtra("BOTTOM_EDGE_OVERLAY_VIEW_VISIBILITY", isVisible)
        sendBroadcast(intent)
    }

    private fun requestBottomOverlayPermission(v: View?) {
        pendingEdge = bottomEdge
        accessibilityLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    private fun onBottomPermissionDenied(v: View?) {
        binding.bottomGestureSwitch.setChecked(false)
    }

    override fun getListener(): ActivityCallbacks {
        return this
    }

    /**
     * Overlays are refreshed on every back press; the interstitial depends on the last value
     * onAdsResult stored.
     */
    override fun isBackHandled(): Boolean {
        OverlayUtils.refreshOverlay(this)
        if (showAds) AdHelper.showInterstitial(this)
        return true
    }

    override fun onComplete() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * intent stays null for the back icon and for any other view, so only the three rows launch
     * through edgeActivityLauncher, whose result reaches onAdsResult.
     */
    override fun onClick(view: View?) {
        var intent: Intent?=null
        if (view == binding.toolbar.ivBack) {
            onBackPressedDispatcher.onBackPressed()
        } else if (view == binding.leftSwipeLayout) {
           intent = Intent(this, LeftEdgeActivity::class.java)
        } else if (view == binding.rightSwipeLayout) {
           intent = Intent(this, RightEdgeActivity::class.java)
        } else if (view == binding.bottomSwipeLayout) {
             intent= Intent(this, BottomEdgeActivity::class.java)
        }
        if (intent!=null) edgeActivityLauncher.launch(intent)

    }

    override fun onPause() {
        AppConstants.setCurrentScreen("")
        super.onPause()
    }

    /**
     * Marks this screen as current. When an ad flow left isAdPending set, it also clears the
     * loading state and the flag; onPause clears the screen name again.
     */
    override fun onResume() {
        AppConstants.setCurrentScreen("ManageGestureActivity")
        if (AppConstants.isAdPending()) {
            BaseActivity.setLoading(false)
            AppConstants.setAdPending(false)
        }
        super.onResume()
    }


}
