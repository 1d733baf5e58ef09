package com.quaroria.edgegesture.activities

import app.adapter.ActionPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.EdgeSettingsBinding
import app.interfaces.ActivityCallbacks
import com.google.android.material.tabs.TabLayout
import com.quaroria.edgegesture.R
import app.dialogs.AdHelper
import app.dialogs.AppConstants
import app.dialogs.OverlayUtils

/**
 * EdgeSettingsActivity hosts the settings tabs for the left, right and bottom edges.
 */
class EdgeSettingsActivity :
    BaseActivity<EdgeSettingsBinding>(EdgeSettingsBinding::inflate),
    ActivityCallbacks, View.OnClickListener {

    // Result launcher for startActivityResult equivalent
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private var isFromLeftEdge: Boolean = false
    private var isFromRightEdge: Boolean = false
    private var isFromBottomEdge: Boolean = false
    private var showAds = true

    /**
     * Registers a result launcher. This handles the result of an activity that is started for result.
     * The callback method will be invoked when the result is returned from that activity.
     */
    private fun registerResultLauncher() {
        // registerForActivityResult must run before the activity reaches STARTED, so this is
        // called from init() during onCreate; launching is only possible after this.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleResult(this, result) }
    }

    /**
     * Handles the result from AppActivity.
     *
     * @param activity The activity where the result is returned.
     * @param result The result object containing the resultCode and data.
     */
    private fun handleResult(activity: EdgeSettingsActivity, result: ActivityResult) {
        // Any return from AppActivity, whatever its result code, suppresses ads both globally and
        // for this screen's next back press.
        BaseActivity.setAdOpened(false)

        showAds = false
    }

    /**
     * Restores the selected tab from the intent extras. Based on the tab the user selected
     * on a previous screen, this method sets the corresponding tab in the layout.
     */
    private fun restoreTabFromIntent() {
        // Each flag that is set selects its tab in turn, so if several are true the last one wins:
        // bottom, then right, then left. Selecting a tab also moves the pager through the listener
        // added in setupPager.
        if (intent != null) {
            isFromLeftEdge = intent.getBooleanExtra("IS_COME_FROM_LEFT_EDGE_SETTINGS", false)
            isFromRightEdge = intent.getBooleanExtra("IS_COME_FROM_RIGHT_EDGE_SETTINGS", false)
            isFromBottomEdge = intent.getBooleanExtra("IS_COME_FROM_BOTTOM_EDGE_SETTINGS", false)

            // Set the corresponding tab based on the edge from which the settings screen was launched
            if (isFromLeftEdge) {
                binding.tabLayout.getTabAt(0)?.select()
            }
            if (isFromRightEdge) {
                binding.tabLayout.getTabAt(1)?.select()
            }
            if (isFromBottomEdge) {
                binding.tabLayout.getTabAt(2)?.select()
            }
        }
    }

    /**
     * Sets the click listener for the back button in the toolbar.
     * This allows the user to go back to the previous activity.
     */
    private fun setBackClickListener() {
        binding.toolbarBinding.ivBack.setOnClickListener(this)
    }

    /**
     * Sets up the toolbar with the necessary title and back button.
     * Also adjusts the touch slop of the pager.
     */
    private fun setupToolbar() {
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbarBinding.tvTitle.text = getString(R.string.edge_settings)

        // Increases the touch slop of the ViewPager. Touch slop is enlarged once at setup, so a
        // horizontal swipe must travel further before the pager takes it over from vertical
        // scrolling in a page.
        binding.pager.increaseTouchSlop()
    }

    /**
     * Sets up the ViewPager2 with the tabs (left, right, and bottom edges) for user customization.
     * This method also configures the TabLayout and listens to page changes to sync with the ViewPager.
     */
    private fun setupPager() {
        // Adapter for the ViewPager2
        binding.pager.adapter = ActionPagerAdapter(supportFragmentManager, lifecycle, this)

        // Select the matching tab when a page is selected
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting a tab that is already selected only reaches onTabReselected, which
                // does nothing, so the pager and tab callbacks do not keep triggering each other.
                binding.tabLayout.getTabAt(position)?.select()
            }
        })

        // Move the pager when a tab is selected
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Same tab-to-page index mapping as restoreTabFromIntent: 0 left, 1 right, 2
                // bottom.
                binding.pager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Init method to initialize all necessary components, like setting up the toolbar,
     * configuring the pager, and restoring the selected tab.
     */
    private fun init() {
        AdHelper.loadInterstitial(this)
        setupToolbar()
        setBackClickListener()
        registerResultLauncher()
        setupPager()
        // Must come after setupPager so the tab listener exists and the chosen tab also moves the
        // pager.
        restoreTabFromIntent()
    }

    /**
     * Returns the callbacks for this activity: the activity itself.
     */
    override fun getListener(): ActivityCallbacks {
        return this
    }

    /**
     * Handles the action when the back button is pressed. Removes any active overlay,
     * shows ads if allowed, and returns to the previous screen.
     */
    override fun isBackHandled(): Boolean {
        // Remove any overlay if present
        OverlayUtils.removeOverlay(this)

        // Show ads if required
        if (showAds) {
            // showAds flips on every back press. true: ad shown, extra becomes false. false: no
            // ad, extra becomes true.
            AdHelper.showInterstitial(this)
        }

        // Toggle the ad visibility flag
        showAds = !showAds

        // Set the result to indicate whether ads should be shown
        val intent = Intent()
        intent.putExtra("IS_SHOW_ADS", showAds)
        // The result code is always RESULT_CANCELED; the caller has to read the ad decision from
        // the IS_SHOW_ADS extra.
        setResult(Activity.RESULT_CANCELED, intent)

        // Return true to indicate that the back press has been handled
        return true
    }

    /**
     * Opens AppActivity at the given pager position.
     *
     * @param position The pager position to open.
     */
    public fun openAppAtPosition(position: Int) {
        // Cleared before launching so the first back press after returning from AppActivity shows
        // no ad; handleResult clears it again.
        showAds = false
        val intent = Intent(this, AppActivity::class.java)
        intent.putExtra("IS_COME_FROM_EDGE_SETTING", true)
        intent.putExtra("VIEWPAGER_POSITION", position)
        // The launcher stays null until registerResultLauncher has run.
        resultLauncher?.launch(intent)
    }

    /**
     * Not used in EdgeSettingsActivity.
     */
    override fun onComplete() {}

    /**
     * Lifecycle method — onCreate()
     *
     * Called when the activity is first created.
     *
     * @param savedInstanceState Bundle that contains the previously saved state of the activity (if any).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Lifecycle method — onPause()
     *
     * Called when the activity goes to the background.
     */
    override fun onPause() {
        // Cleared on pause and set again in onResume, so the stored screen name only names this
        // screen while it is in the foreground.
        AppConstants.setCurrentScreen("")
        super.onPause()
    }

    /**
     * Multiplies the touch slop of the pager's inner RecyclerView by 6 using reflection,
     * so a swipe has to travel further before the pager reacts.
     *
     * - We access the RecyclerView held in the private field "mRecyclerView" of ViewPager2.
     * - Then we access the `mTouchSlop` field inside RecyclerView.
     * - Finally, we multiply the current value of `mTouchSlop` by 6.
     */
    fun ViewPager2.increaseTouchSlop() {
        // getDeclaredField throws NoSuchFieldException if either field name is absent, and the
        // exception reaches onCreate.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val currentSlop = touchSlopField.get(recyclerView) as Int
        // Example: a slop of 16 becomes 96. Running this again multiplies the value again.
        touchSlopField.set(recyclerView, currentSlop * 6)
    }

    /**
     * Handles click events for views in the activity.
     *
     * Specifically listens for back button clicks in the toolbar.
     */
    override fun onClick(v: View?) {
        when (v) {
            // Clicks from any other view are ignored.
            binding.toolbarBinding.ivBack -> {
                // Back button clicked — navigate back
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Lifecycle method — onResume()
     *
     * Called when the activity comes to the foreground.
     */
    override fun onResume() {
        AppConstants.setCurrentScreen("EdgeSettingsActivity")
        // A pending ad request is handled once: ads are marked not shown, then the pending flag is
        // cleared.
        if (AppConstants.isAdPending()) {
            BaseActivity.setAdOpened(false)
            AppConstants.setAdPending(false)
        }
        super.onResume()
    }
}
