/*
 * Lets the user assign an action to each of nine gestures on the left screen edge, and shows the
 * current choice for each. On creation it loads ads, routes the toolbar and the nine gesture rows
 * to one click handler, and fills each row's label from shared preferences. It then registers one
 * result launcher per gesture plus one for the settings screen. A row click clears showAds and
 * opens GestureActionSelectionActivity, and the returned choice is written to
 * ACTION_LEFT_EDGE_<GESTURE> preference keys and shown in that row. The showAds flag is shared by
 * onClick, every launcher callback and isBackHandled, which uses it to decide whether a back press
 * shows an interstitial.
 */
package com.quaroria.edgegesture.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import app.binding.ActivityLeftEdgeBinding
import app.interfaces.ActivityCallbacks
import app.dialogs.AdHelper

/**
 * Acts as its own ActivityCallbacks and View.OnClickListener, so one instance handles every row
 * click, the back decision and the ad completion hook. The constructor hands the base class the
 * generated inflate reference for ActivityLeftEdgeBinding, which is the type of every binding
 * access below.
 */
class LeftEdgeActivity :
    BaseActivity<ActivityLeftEdgeBinding>(ActivityLeftEdgeBinding::inflate),
    ActivityCallbacks,
    View.OnClickListener {

    /**
     * Launches EdgeSettingsActivity. Its callback only adjusts showAds and never touches any
     * gesture preference or label.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * There is one launcher per gesture row. Each stays null until registerLaunchers runs from
     * onCreate. Because onClick calls launch through ?., a null launcher would make a row click do
     * nothing beyond clearing showAds.
     */
    private var singleTapLauncher: ActivityResultLauncher<Intent>? = null
    private var doubleTapLauncher: ActivityResultLauncher<Intent>? = null
    private var longPressLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeRightLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeUpLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeDownLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeRightAndLeftLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeUpAndDownLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Each launcher's callback is tied to one gesture's preference keys and label view. A row must
     * launch through its own launcher, or the result is saved under another gesture.
     */
    private var swipeDownAndUpLauncher: ActivityResultLauncher<Intent>? = null

    // Variables to store current actions and file names
    private var singleTapAction: String? = null
    /**
     * Each Action field holds the category label saved for a gesture and defaults to
     * R.string.select_action. Each FileName field holds the saved display name and defaults to an
     * empty string. Only loadSavedActions writes and reads these fields. The launcher callbacks
     * update preferences and label views directly and leave these fields unchanged.
     */
    private var singleTapFileName: String? = null
    private var doubleTapAction: String? = null
    private var doubleTapFileName: String? = null
    private var longPressAction: String? = null
    private var longPressFileName: String? = null

    // Swipe direction gestures
    private var swipeRightAction: String? = null
    /**
     * Only right, up and down single swipes have slots on this screen. There is no swipe-left
     * entry in the fields, keys or rows.
     */
    private var swipeRightFileName: String? = null
    private var swipeUpAction: String? = null
    private var swipeUpFileName: String? = null
    private var swipeDownAction: String? = null
    private var swipeDownFileName: String? = null

    // Swipe pattern gestures
    private var swipeRightAndLeftAction: String? = null
    /**
     * Pattern gestures use the same Action/FileName pairing and key scheme as the single gestures.
     * Their key segments are SWIPE_RIGHT_AND_LEFT, SWIPE_UP_AND_DOWN and SWIPE_DOWN_AND_UP.
     */
    private var swipeRightAndLeftFileName: String? = null
    private var swipeUpAndDownAction: String? = null
    private var swipeUpAndDownFileName: String? = null
    private var swipeDownAndUpAction: String? = null
    private var swipeDownAndUpFileName: String? = null

    // Whether the interstitial is shown on the next back press
    private var showAds = true

    /**
     * Runs once, from onCreate after super.onCreate, and expects binding to be usable by then.
     * registerLaunchers must stay on this onCreate path, because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED and throws if it
     * is called later. Listeners are attached before the launchers exist. This is harmless because
     * a click cannot be delivered while onCreate is still running.
     */
    private fun init() {
        // Requests an interstitial, then a banner placed into the banner layout's container.
        // onComplete repeats the same two calls.
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this, binding.bannerLayout.adContainer)

        // Setup toolbar with back button and gesture settings
        setupToolbar()
        
        // Setup click listeners for gesture actions
        setClickListeners()
        
        // Load current actions and update UI
        loadSavedActions()
        
        // Register activity result launchers
        registerLaunchers()
    }

    /**
     * Configures the shared toolbar layout for this screen: back icon, R.string.left_edge title,
     * and a settings icon made visible with its own background drawable. setClickListeners later
     * sends both icons to onClick.
     */
    private fun setupToolbar() {
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbar.tvTitle.text = getString(R.string.left_edge)
        binding.toolbar.ivSettings.visibility = View.VISIBLE
        binding.toolbar.ivSettings.setImageResource(R.drawable.ic_settings)
        binding.toolbar.ivSettings.background =
            ContextCompat.getDrawable(this, R.drawable.background_gesture_icon)
    }

    /**
     * Reads a label and a name for each of the nine gestures, 18 preference reads in all, then
     * builds each row's text. ACTION_LEFT_EDGE_<GESTURE> holds the label and
     * ACTION_LEFT_EDGE_<GESTURE>_FILE_NAME holds the name. The launcher callbacks write these same
     * keys, so after a restart the rows show the text a callback last produced from them.
     */
    private fun loadSavedActions() {

        // Load single tap
        singleTapAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SINGLE_TAP", getString(R.string.select_action)) as String
        // A missing name falls back to an empty string. The isNullOrBlank checks below treat that
        // as no name, so the row shows the bare label.
        singleTapFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_SINGLE_TAP_FILE_NAME", "") as String
        
        // Load double tap
        doubleTapAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_DOUBLE_TAP", getString(R.string.select_action)) as String
        doubleTapFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_DOUBLE_TAP_FILE_NAME", "") as String
        
        // Load long press
        longPressAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_LONG_PRESS", getString(R.string.select_action)) as String
        // The long press pair follows the same pattern, with the LONG_PRESS segment.
        longPressFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_LONG_PRESS_FILE_NAME", "") as String
        
        // Load swipe directions
        swipeRightAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SWIPE_RIGHT", getString(R.string.select_action)) as String
        // Swipe right has no separate code path. Only the key segment SWIPE_RIGHT differs from the
        // tap gestures.
        swipeRightFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_SWIPE_RIGHT_FILE_NAME", "") as String
        // Down is read before up here. The order has no effect, since each pair feeds only its own
        // label view.
        swipeDownAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SWIPE_DOWN", getString(R.string.select_action)) as String
        swipeDownFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_SWIPE_DOWN_FILE_NAME", "") as String
        swipeUpAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SWIPE_UP", getString(R.string.select_action)) as String
        swipeUpFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_SWIPE_UP_FILE_NAME", "") as String
        
        // Load swipe patterns
        swipeRightAndLeftAction = AppPref.getInstance().sharedPreferences.getString(
            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
            getString(R.string.select_action)
        ) as String
        // From here the pattern gestures load with the same defaults: the placeholder label and an
        // empty name.
        swipeRightAndLeftFileName = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_FILE_NAME", "") as String
        swipeUpAndDownAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN", getString(R.string.select_action)) as String
        swipeUpAndDownFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_FILE_NAME", "") as String
        swipeDownAndUpAction = AppPref.getInstance().sharedPreferences
            .getString("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP", getString(R.string.select_action)) as String
        swipeDownAndUpFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_FILE_NAME", "") as String

        // Update UI with formatted action names
        binding.tvSingleTapAction.text =
            if (!singleTapFileName.isNullOrBlank()) "$singleTapAction : $singleTapFileName" else singleTapAction
        // Worked case: with label L saved and a blank or whitespace-only name, the row shows just
        // L. With name N, it shows "L : N", with one space on each side of the colon. The
        // callbacks build live labels with the same separator.
        binding.tvDoubleTapAction.text =
            if (!doubleTapFileName.isNullOrBlank()) "$doubleTapAction : $doubleTapFileName" else doubleTapAction
        binding.tvLongPressAction.text =
            if (!longPressFileName.isNullOrBlank()) "$longPressAction : $longPressFileName" else longPressAction
        binding.tvSwipeRightAction.text =
            if (!swipeRightFileName.isNullOrBlank()) "$swipeRightAction : $swipeRightFileName" else swipeRightAction
        // Swipe up uses its own name field as the condition. Mixing up field names here would show
        // one gesture's name under another.
        binding.tvSwipeUpAction.text =
            if (!swipeUpFileName.isNullOrBlank()) "$swipeUpAction : $swipeUpFileName" else swipeUpAction
        binding.tvSwipeDownAction.text =
            if (!swipeDownFileName.isNullOrBlank()) "$swipeDownAction : $swipeDownFileName" else swipeDownAction
        binding.tvSwipeRightAndLeftAction.text =
            if (!swipeRightAndLeftFileName.isNullOrBlank()) "$swipeRightAndLeftAction : $swipeRightAndLeftFileName" else swipeRightAndLeftAction
        binding.tvSwipeUpAndDownAction.text =
            if (!swipeUpAndDownFileName.isNullOrBlank()) "$swipeUpAndDownAction : $swipeUpAndDownFileName" else swipeUpAndDownAction
        // The last of the nine labels uses the same rule, keyed off swipeDownAndUpFileName.
        binding.tvSwipeDownAndUpAction.text =
            if (!swipeDownAndUpFileName.isNullOrBlank()) "$swipeDownAndUpAction : $swipeDownAndUpFileName" else swipeDownAndUpAction
    }

    /**
     * Registers ten StartActivityForResult launchers: one for settings and one per gesture. Each
     * gesture callback reads the SELECTED_ACTION int code, the SELECTED_NAME string and
     * branch-specific extras from the returned Intent. It then saves them under that gesture's
     * keys and rewrites that gesture's label. Judged by the label each branch stores, the codes
     * are 1 app, 2 activity, 3 content, 4 website, 5 system and 6 clear.
     */
    private fun registerLaunchers() {
        // Settings launcher
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Only a cancelled result is inspected. A RESULT_OK return leaves showAds at
                // false, where onClick left it before launching settings.
                val data = result.data
                if (data != null) {
                    // Reads IS_SHOW_ADS, the same extra this class's isBackHandled puts in its own
                    // cancelled result. A missing extra gives false. A null data Intent skips this
                    // line, so showAds stays false.
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Single tap launcher
        singleTapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no data Intent saves nothing and leaves the label alone. It
                // still reaches the showAds reset below.
                if (result.data != null) {
                    // getIntExtra yields 0 when SELECTED_ACTION is absent. 0 matches no branch of
                    // the when below, so only the code and the name are saved in that case.
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    // SELECTED_NAME is the text shown after the colon. If it is null, nothing
                    // beyond the SELECTED_ACTION code is saved and the label keeps its current
                    // text.
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // The raw code goes to LEFT_EDGE_SINGLE_TAP_SELECTED_ACTION, a key without
                        // the ACTION_ prefix the other keys carry. It is written even when
                        // SELECTED_NAME is missing.
                        AppPref.getInstance().setValue("LEFT_EDGE_SINGLE_TAP_SELECTED_ACTION", id)
                    }
                    // Handle logic for single tap action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Each branch writes a category label to ACTION_LEFT_EDGE_SINGLE_TAP
                            // and sets the row text. Branches 1 to 5 produce label + " : " + name.
                            // Branch 6 shows only the placeholder.
                            when (id) {
                                1 -> {
                                    // App choice: the returned package name is turned into that
                                    // package's launcher Intent through PackageManager.
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        // getLaunchIntentForPackage returns null for a package
                                        // with no launchable activity. In that case componentName
                                        // is null at this point.
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        // makeRestartActivityTask builds a main/launcher Intent
                                        // for the component, flagged to start in a new task that
                                        // clears any existing one.
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // Preferences cannot hold an Intent, so it is saved as the
                                        // string from toUri(0), a form Intent.parseUri can turn
                                        // back into an Intent.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SINGLE_TAP_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    // This label is written whether or not a package name came
                                    // back. Only the _APP entry depends on the package.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP",
                                        getString(R.string.app)
                                    )
                                    // With name N, the row reads the R.string.app text + " : " +
                                    // N, matching what loadSavedActions rebuilds from the label
                                    // and _FILE_NAME keys.
                                    binding.tvSingleTapAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    // Activity choice: the package comes in the same
                                    // SELECTED_APP_PACKAGE_NAME extra the app branch reads.
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // SELECTED_NAME is saved as the activity under _ACTIVITY.
                                        // Both this entry and the package entry are written only
                                        // when the package extra is present.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SINGLE_TAP_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SINGLE_TAP_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    // As in the app branch, the category label is saved regardless
                                    // of whether the package extra arrived.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSingleTapAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    // Content choice: the file name comes from SELECTED_FILE_NAME,
                                    // a different extra from the displayed SELECTED_NAME.
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // The key ends in _FILES_NAME. It is distinct from the
                                        // _FILE_NAME key written after the when, which holds the
                                        // display name that loadSavedActions reads.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SINGLE_TAP_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP",
                                        getString(R.string.content)
                                    )
                                    binding.tvSingleTapAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // Website choice: the selected name itself is saved as the
                                    // website value and is also what the row displays.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP",
                                        getString(R.string.website)
                                    )
                                    binding.tvSingleTapAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // System choice: the selected name is saved under
                                    // _CUSTOM_ACTION. No other extra is read for this code.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP",
                                        getString(R.string.system)
                                    )
                                    binding.tvSingleTapAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Clear: writes an empty _CLEAR_ACTION entry. It then resets
                                    // the saved label to R.string.select_action, the same default
                                    // loadSavedActions uses for a gesture never set.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_SINGLE_TAP_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SINGLE_TAP",
                                        getString(R.string.select_action)
                                    )
                                    // The row shows only the placeholder, with no name after it.
                                    binding.tvSingleTapAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Runs after the when for every code, including 6 and unmatched codes,
                        // whenever SELECTED_NAME is present. On the next load, this name is
                        // appended to whatever label is then saved, as long as the name is not
                        // blank.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SINGLE_TAP_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // Any result code other than RESULT_OK lands here. showAds takes IS_SHOW_ADS from
                // the returned data, or false if absent. With no data it stays false from onClick.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Double tap launcher
        doubleTapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Same flow as the single tap callback. Every key uses the DOUBLE_TAP segment and
                // tvDoubleTapAction is the label view.
                if (result.data != null) {
                    // An absent code reads as 0 here too, which skips every branch but still saves
                    // the name.
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // Saved as an int. The LEFT_EDGE_<GESTURE>_SELECTED_ACTION naming holds
                        // for all nine gestures.
                        AppPref.getInstance().setValue("LEFT_EDGE_DOUBLE_TAP_SELECTED_ACTION", id)
                    }
                    // Handle logic for double tap action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Branches 1 to 6 mirror the single tap ones key for key. A new action
                            // code must be added to all nine callbacks to behave the same on every
                            // gesture.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // Resolves the launcher entry of the chosen package for a
                                        // double tap app choice.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // The serialized restart Intent ends up under
                                        // ACTION_LEFT_EDGE_DOUBLE_TAP_APP.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_DOUBLE_TAP_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP",
                                        getString(R.string.app)
                                    )
                                    binding.tvDoubleTapAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // The activity name and its package are saved as a pair,
                                        // or not at all when the package extra is absent.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_DOUBLE_TAP_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_DOUBLE_TAP_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP",
                                        getString(R.string.activity)
                                    )
                                    binding.tvDoubleTapAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // Content path: the file name goes to _FILES_NAME,
                                        // separate from the display name saved after the when.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_DOUBLE_TAP_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP",
                                        getString(R.string.content)
                                    )
                                    binding.tvDoubleTapAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // With code 4 and name N, this sets _WEBSITE to N, the label
                                    // key to the website label, _FILE_NAME to N, and the row to
                                    // website label + " : " + N.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP",
                                        getString(R.string.website)
                                    )
                                    binding.tvDoubleTapAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // The system action identifier is the selected name itself.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP",
                                        getString(R.string.system)
                                    )
                                    binding.tvDoubleTapAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Code 6 resets the double tap to the unset state: empty
                                    // _CLEAR_ACTION, placeholder label, placeholder text.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_DOUBLE_TAP_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_DOUBLE_TAP",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvDoubleTapAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // The display name is saved last, for every code, so a reload can rebuild
                        // the row text.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_DOUBLE_TAP_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // A non-OK return hands control of showAds to the returned IS_SHOW_ADS extra,
                // defaulting to false.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Long press launcher
        longPressLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Long press callback. It follows the single tap flow with the LONG_PRESS key
                // segment and tvLongPressAction as the row.
                if (result.data != null) {
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // The raw code is saved before the name check, so it is kept even when no
                        // name is returned.
                        AppPref.getInstance().setValue("LEFT_EDGE_LONG_PRESS_SELECTED_ACTION", id)
                    }
                    // Handle logic for long press action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Each branch below writes the label key ACTION_LEFT_EDGE_LONG_PRESS,
                            // plus branch-specific keys.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // A null launch Intent from PackageManager leaves a null
                                        // component for the restart Intent built next.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // The _APP entry is written only when a package name was
                                        // returned. The label below is written either way.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_LONG_PRESS_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS",
                                        getString(R.string.app)
                                    )
                                    binding.tvLongPressAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // _ACTIVITY receives SELECTED_NAME, not a class name read
                                        // from a separate extra.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_LONG_PRESS_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_LONG_PRESS_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS",
                                        getString(R.string.activity)
                                    )
                                    binding.tvLongPressAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // Only written when SELECTED_FILE_NAME is present. An
                                        // earlier _FILES_NAME entry is otherwise left as it was.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_LONG_PRESS_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS",
                                        getString(R.string.content)
                                    )
                                    binding.tvLongPressAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // _WEBSITE and the displayed name are the same string for a
                                    // long press website choice.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS",
                                        getString(R.string.website)
                                    )
                                    binding.tvLongPressAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // Saves the system action under the long press key, with the
                                    // system label as the category.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS",
                                        getString(R.string.system)
                                    )
                                    binding.tvLongPressAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // The clear entry is written as an empty string. Whatever
                                    // reads it is outside this class.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_LONG_PRESS_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_LONG_PRESS",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvLongPressAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Written even for code 6, so the long press _FILE_NAME key keeps the last
                        // returned name.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_LONG_PRESS_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // If the data Intent is null, showAds remains false as set by onClick before the
                // launch.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Swipe right launcher
        swipeRightLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Swipe right callback. It has the same shape as the others, with keys under
                // SWIPE_RIGHT and label view tvSwipeRightAction.
                if (result.data != null) {
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // LEFT_EDGE_SWIPE_RIGHT_SELECTED_ACTION keeps the raw int, separate from
                        // the readable label under ACTION_LEFT_EDGE_SWIPE_RIGHT.
                        AppPref.getInstance().setValue("LEFT_EDGE_SWIPE_RIGHT_SELECTED_ACTION", id)
                    }
                    // Handle logic for swipe right action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Dispatches on the returned code. Codes outside 1 to 6 change neither
                            // the label key nor the row text.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // App choice for swipe right: the package's launcher
                                        // Intent supplies the component to restart.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // The restart Intent is kept as its toUri(0) string under
                                        // ACTION_LEFT_EDGE_SWIPE_RIGHT_APP.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT",
                                        getString(R.string.app)
                                    )
                                    binding.tvSwipeRightAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // The activity and package entries for swipe right are
                                        // written together, guarded by the package check.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSwipeRightAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // The content file name is saved under _FILES_NAME, not
                                        // the _FILE_NAME key that drives the label on reload.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT",
                                        getString(R.string.content)
                                    )
                                    binding.tvSwipeRightAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // The website value is taken directly from SELECTED_NAME.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT",
                                        getString(R.string.website)
                                    )
                                    binding.tvSwipeRightAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // The custom action entry for swipe right receives the
                                    // selected name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT",
                                        getString(R.string.system)
                                    )
                                    binding.tvSwipeRightAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Clearing swipe right resets the label key to the placeholder
                                    // that loadSavedActions also uses as its default.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_SWIPE_RIGHT_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvSwipeRightAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Saves the name that loadSavedActions appends after " : " on the next
                        // start.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // Cancelled or other non-OK results set showAds from the child's IS_SHOW_ADS
                // extra.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Swipe up launcher
        swipeUpLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Swipe up callback, keyed by SWIPE_UP and shown in tvSwipeUpAction.
                if (result.data != null) {
                    // An absent code becomes 0 and falls through the when with no branch taken.
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // Stores the chosen code for swipe up under its SELECTED_ACTION key.
                        AppPref.getInstance().setValue("LEFT_EDGE_SWIPE_UP_SELECTED_ACTION", id)
                    }
                    // Handle logic for swipe up action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // The same six codes as every other gesture. Each branch pairs a
                            // preference write with a label update.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // Looks up the launchable entry of the chosen package for
                                        // swipe up.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // Saved as a string so it can be rebuilt into an Intent
                                        // later.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP",
                                        getString(R.string.app)
                                    )
                                    binding.tvSwipeUpAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // Writes the activity name, then its package, only if the
                                        // package extra came back.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSwipeUpAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // Swipe up content file name, in the _FILES_NAME key.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP",
                                        getString(R.string.content)
                                    )
                                    binding.tvSwipeUpAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // The website entry for swipe up is the selected name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP",
                                        getString(R.string.website)
                                    )
                                    binding.tvSwipeUpAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // The system action for swipe up is stored by name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP",
                                        getString(R.string.system)
                                    )
                                    binding.tvSwipeUpAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Resets swipe up: empty clear entry, placeholder label,
                                    // placeholder row text.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_SWIPE_UP_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvSwipeUpAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Runs for every code once a name is present, after the branch-specific
                        // writes.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SWIPE_UP_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // showAds follows IS_SHOW_ADS from the result, defaulting to false.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Swipe down launcher
        swipeDownLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Swipe down callback, with the SWIPE_DOWN segment and tvSwipeDownAction.
                if (result.data != null) {
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // The int code is saved even when the name turns out to be null.
                        AppPref.getInstance().setValue("LEFT_EDGE_SWIPE_DOWN_SELECTED_ACTION", id)
                    }
                    // Handle logic for swipe down action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Maps code to category and branch-specific key for swipe down.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // A package without a launchable activity gives null here.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // Saves the restart Intent string for swipe down.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN",
                                        getString(R.string.app)
                                    )
                                    binding.tvSwipeDownAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // The activity is saved by its selected name. The package
                                        // goes in the next entry.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    // The activity label is saved even if the package was absent.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSwipeDownAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // File name for swipe down content, separate from the
                                        // display name.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN",
                                        getString(R.string.content)
                                    )
                                    binding.tvSwipeDownAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // Website choice saves the selected name verbatim.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN",
                                        getString(R.string.website)
                                    )
                                    binding.tvSwipeDownAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // The system action identifier is the selected name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN",
                                        getString(R.string.system)
                                    )
                                    binding.tvSwipeDownAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Clears the swipe down choice back to the placeholder state.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_SWIPE_DOWN_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvSwipeDownAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // The display name is saved last for the label rebuild in
                        // loadSavedActions.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SWIPE_DOWN_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // Takes the ad flag from a non-OK result's data, or keeps false without data.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Swipe right and left launcher
        swipeRightAndLeftLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Swipe right-and-left callback, with keys under SWIPE_RIGHT_AND_LEFT and label
                // view tvSwipeRightAndLeftAction.
                if (result.data != null) {
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // The code key for this pattern is
                        // LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_SELECTED_ACTION.
                        AppPref.getInstance()
                            .setValue("LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_SELECTED_ACTION", id)
                    }
                    // Handle logic for swipe right and left action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // The same six-way dispatch as the single gestures, applied to a
                            // pattern gesture.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // The launcher Intent of the chosen package supplies the
                                        // component to restart for this pattern.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // Saved under ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_APP as
                                        // the toUri(0) form.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
                                        getString(R.string.app)
                                    )
                                    binding.tvSwipeRightAndLeftAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // Activity name and package are stored together for this
                                        // pattern only when the package is present.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSwipeRightAndLeftAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // The content file name for this pattern goes to
                                        // _FILES_NAME.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
                                        getString(R.string.content)
                                    )
                                    binding.tvSwipeRightAndLeftAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // The website value for this pattern is the selected name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
                                        getString(R.string.website)
                                    )
                                    binding.tvSwipeRightAndLeftAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // Stores the system action identifier for the right-and-left
                                    // pattern.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
                                        getString(R.string.system)
                                    )
                                    binding.tvSwipeRightAndLeftAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // The empty clear entry for this pattern, written before the
                                    // label is reset.
                                    AppPref.getInstance()
                                        .setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_CLEAR_ACTION",
                                            ""
                                        )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvSwipeRightAndLeftAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Saves the returned name for the right-and-left row's reload.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SWIPE_RIGHT_AND_LEFT_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // The non-OK result decides showAds through its IS_SHOW_ADS extra.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Swipe up and down launcher
        swipeUpAndDownLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Swipe up-and-down callback, with keys under SWIPE_UP_AND_DOWN and
                // tvSwipeUpAndDownAction.
                if (result.data != null) {
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // Stores the raw code for the up-and-down pattern.
                        AppPref.getInstance()
                            .setValue("LEFT_EDGE_SWIPE_UP_AND_DOWN_SELECTED_ACTION", id)
                    }
                    // Handle logic for swipe up and down action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Each code writes this pattern's label key and updates its row.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // Resolves the app's launcher entry for the up-and-down
                                        // pattern.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // Saves the serialized restart Intent for this pattern.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN",
                                        getString(R.string.app)
                                    )
                                    binding.tvSwipeUpAndDownAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // Saves the activity and package pair for this pattern
                                        // when the package extra is present.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSwipeUpAndDownAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // The file name for content, kept apart from the display
                                        // name.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN",
                                        getString(R.string.content)
                                    )
                                    binding.tvSwipeUpAndDownAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // The website choice stores the selected name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN",
                                        getString(R.string.website)
                                    )
                                    binding.tvSwipeUpAndDownAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // The custom action entry for up-and-down is the selected
                                    // name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN",
                                        getString(R.string.system)
                                    )
                                    binding.tvSwipeUpAndDownAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Resets the up-and-down pattern to unset.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvSwipeUpAndDownAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Saves the display name for up-and-down regardless of the code.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SWIPE_UP_AND_DOWN_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // showAds comes from the returned extra, false when absent.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }

        // Swipe down and up launcher
        swipeDownAndUpLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Swipe down-and-up callback, the last of the nine, with keys under
                // SWIPE_DOWN_AND_UP and tvSwipeDownAndUpAction.
                if (result.data != null) {
                    val id: Int? = result.data?.getIntExtra("SELECTED_ACTION", 0)
                    val selectedName: String? = result.data?.getStringExtra("SELECTED_NAME")
                    if (id != null) {
                        // Code key for the down-and-up pattern.
                        AppPref.getInstance()
                            .setValue("LEFT_EDGE_SWIPE_DOWN_AND_UP_SELECTED_ACTION", id)
                    }
                    // Handle logic for swipe down and up action
                    if (selectedName != null) {
                        // Update UI and shared preferences based on action selected
                        if (id != null) {
                            // Six-way dispatch for the down-and-up pattern.
                            when (id) {
                                1 -> {
                                    val packageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (packageName != null) {
                                        // Launcher Intent lookup for the chosen app.
                                        val launchIntent =
                                            packageManager.getLaunchIntentForPackage(packageName)
                                        val componentName: ComponentName? =
                                            launchIntent?.component
                                        val appIntent =
                                            Intent.makeRestartActivityTask(componentName)
                                        // Saved as the toUri(0) string under _APP for this
                                        // pattern.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_APP",
                                            appIntent.toUri(0)
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP",
                                        getString(R.string.app)
                                    )
                                    binding.tvSwipeDownAndUpAction.text =
                                        getString(R.string.app) + " : " + selectedName
                                }

                                2 -> {
                                    val activityPackageName: String? =
                                        result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                                    if (activityPackageName != null) {
                                        // The activity entry is written only together with its
                                        // package.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_ACTIVITY",
                                            selectedName
                                        )
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_PACKAGE_NAME",
                                            activityPackageName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP",
                                        getString(R.string.activity)
                                    )
                                    binding.tvSwipeDownAndUpAction.text =
                                        getString(R.string.activity) + " : " + selectedName
                                }

                                3 -> {
                                    val fileName: String? =
                                        result.data?.getStringExtra("SELECTED_FILE_NAME")
                                    if (fileName != null) {
                                        // Content file name in the _FILES_NAME key.
                                        AppPref.getInstance().setValue(
                                            "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_FILES_NAME",
                                            fileName
                                        )
                                    }
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP",
                                        getString(R.string.content)
                                    )
                                    binding.tvSwipeDownAndUpAction.text =
                                        getString(R.string.content) + " : " + selectedName
                                }

                                4 -> {
                                    // Website value equals the displayed name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_WEBSITE",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP",
                                        getString(R.string.website)
                                    )
                                    binding.tvSwipeDownAndUpAction.text =
                                        getString(R.string.website) + " : " + selectedName
                                }

                                5 -> {
                                    // System action stored by its selected name.
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_CUSTOM_ACTION",
                                        selectedName
                                    )
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP",
                                        getString(R.string.system)
                                    )
                                    binding.tvSwipeDownAndUpAction.text =
                                        getString(R.string.system) + " : " + selectedName
                                }

                                6 -> {
                                    // Clear branch for down-and-up: empty entry, then placeholder
                                    // label and text.
                                    AppPref.getInstance()
                                        .setValue("ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_CLEAR_ACTION", "")
                                    AppPref.getInstance().setValue(
                                        "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP",
                                        getString(R.string.select_action)
                                    )
                                    binding.tvSwipeDownAndUpAction.text = getString(R.string.select_action)
                                }
                            }
                        }
                        // Last write for this pattern: the name used on reload.
                        AppPref.getInstance().setValue(
                            "ACTION_LEFT_EDGE_SWIPE_DOWN_AND_UP_FILE_NAME",
                            selectedName
                        )
                    }
                }
                // Allow the interstitial again on the next back press
                showAds = true
            } else {
                // The ad flag follows a non-OK result's IS_SHOW_ADS, as in the other eight
                // callbacks.
                val data = result.data
                if (data != null) {
                    showAds = data.getBooleanExtra("IS_SHOW_ADS", false)
                }
            }
        }
    }

    /**
     * Sends eleven views to onClick: the two toolbar icons and the nine gesture row containers.
     * Each view passed here needs a matching branch in onClick, or its click does nothing.
     */
    private fun setClickListeners() {

        // Toolbar clicks
        binding.toolbar.ivBack.setOnClickListener(this) // Back button
        binding.toolbar.ivSettings.setOnClickListener(this) // Settings button
        
        // Gesture action clicks
        binding.llSingleTap.setOnClickListener(this) // Single tap
        binding.llDoubleTap.setOnClickListener(this) // Double tap
        binding.llLongPress.setOnClickListener(this) // Long press
        binding.llSwipeRight.setOnClickListener(this) // Swipe right
        binding.llSwipeUp.setOnClickListener(this) // Swipe up
        binding.llSwipeDown.setOnClickListener(this) // Swipe down
        binding.llSwipeRightAndLeft.setOnClickListener(this) // Swipe right and left
        binding.llSwipeUpAndDown.setOnClickListener(this) // Swipe up and down
        binding.llSwipeDownAndUp.setOnClickListener(this) // Swipe down and up
    }


    /**
     * Matches the clicked view by identity (===) against the binding's views, so a null or
     * unlisted view matches no branch. The settings icon and every gesture row set showAds to
     * false before launching. The flag stays false while the child screen is open, and the
     * matching launcher callback then sets its new value.
     */
    override fun onClick(view: View?) {
        when {
            // The toolbar arrow dispatches a back press instead of calling finish, so it follows
            // the same path as the system back gesture.
            view === binding.toolbar.ivBack -> {
                // Back button - dispatch the back press
                onBackPressedDispatcher.onBackPressed()
            }

            view === binding.toolbar.ivSettings -> {
                // Settings button - open edge settings
                showAds = false
                // Opens settings through settingsLauncher so its cancelled result can set showAds.
                val settingsIntent = Intent(this, EdgeSettingsActivity::class.java)
                // Marks the launch with IS_COME_FROM_LEFT_EDGE_SETTINGS = true.
                settingsIntent.putExtra("IS_COME_FROM_LEFT_EDGE_SETTINGS", true)
                settingsLauncher?.launch(settingsIntent)
            }

            view === binding.llSingleTap -> {
                // Single tap action
                showAds = false
                // Each gesture row opens the same selection activity. Only the GESTURE_TYPE extra
                // and the launcher differ per row.
                val singleTapIntent = Intent(this, GestureActionSelectionActivity::class.java)
                // GESTURE_TYPE carries the row title as displayed, not a key, so the selection
                // screen receives whatever text tvSingleTap currently shows.
                singleTapIntent.putExtra("GESTURE_TYPE", binding.tvSingleTap.text.toString())
                // Uses the single tap launcher, so the result is saved under the SINGLE_TAP keys.
                singleTapLauncher?.launch(singleTapIntent)
            }

            view === binding.llDoubleTap -> {
                // Double tap action
                showAds = false
                val doubleTapIntent = Intent(this, GestureActionSelectionActivity::class.java)
                doubleTapIntent.putExtra("GESTURE_TYPE", binding.tvDoubleTap.text.toString())
                // The double tap result returns to doubleTapLauncher and only affects the
                // DOUBLE_TAP keys.
                doubleTapLauncher?.launch(doubleTapIntent)
            }

            view === binding.llLongPress -> {
                // Long press action
                showAds = false
                val longPressIntent = Intent(this, GestureActionSelectionActivity::class.java)
                longPressIntent.putExtra("GESTURE_TYPE", binding.tvLongPress.text.toString())
                // The long press title text is passed, and the result is handled by
                // longPressLauncher.
                longPressLauncher?.launch(longPressIntent)
            }

            view === binding.llSwipeRight -> {
                // Swipe right action
                showAds = false
                val swipeRightIntent = Intent(this, GestureActionSelectionActivity::class.java)
                swipeRightIntent.putExtra("GESTURE_TYPE", binding.tvSwipeRight.text.toString())
                // The swipe right result comes back through swipeRightLauncher.
                swipeRightLauncher?.launch(swipeRightIntent)
            }

            view === binding.llSwipeUp -> {
                // Swipe up action
                showAds = false
                val swipeUpIntent = Intent(this, GestureActionSelectionActivity::class.java)
                swipeUpIntent.putExtra("GESTURE_TYPE", binding.tvSwipeUp.text.toString())
                // The swipe up row pairs with swipeUpLauncher.
                swipeUpLauncher?.launch(swipeUpIntent)
            }

            view === binding.llSwipeDown -> {
                // Swipe down action
                showAds = false
                val swipeDownIntent = Intent(this, GestureActionSelectionActivity::class.java)
                swipeDownIntent.putExtra("GESTURE_TYPE", binding.tvSwipeDown.text.toString())
                // The swipe down row pairs with swipeDownLauncher.
                swipeDownLauncher?.launch(swipeDownIntent)
            }

            view === binding.llSwipeRightAndLeft -> {
                // Swipe right and left action
                showAds = false
                val swipeRightNLeftIntent =
                    Intent(this, GestureActionSelectionActivity::class.java)
                // The pattern rows pass their title text the same way as the single gestures.
                swipeRightNLeftIntent.putExtra("GESTURE_TYPE", binding.tvSwipeRightAndLeft.text.toString())
                swipeRightAndLeftLauncher?.launch(swipeRightNLeftIntent)
            }

            view === binding.llSwipeUpAndDown -> {
                // Swipe up and down action
                showAds = false
                val swipeUpNDownIntent = Intent(this, GestureActionSelectionActivity::class.java)
                swipeUpNDownIntent.putExtra("GESTURE_TYPE", binding.tvSwipeUpAndDown.text.toString())
                // The up-and-down row pairs with swipeUpAndDownLauncher.
                swipeUpAndDownLauncher?.launch(swipeUpNDownIntent)
            }

            view === binding.llSwipeDownAndUp -> {
                // Swipe down and up action
                showAds = false
                val swipeDownNUpIntent = Intent(this, GestureActionSelectionActivity::class.java)
                swipeDownNUpIntent.putExtra("GESTURE_TYPE", binding.tvSwipeDownAndUp.text.toString())
                // The down-and-up row pairs with swipeDownAndUpLauncher.
                swipeDownAndUpLauncher?.launch(swipeDownNUpIntent)
            }
        }
    }


    /**
     * Hands out this activity as its own ActivityCallbacks, so the isBackHandled and onComplete
     * below are the ones used.
     */
    override fun getListener(): ActivityCallbacks {
        return this
    }

    /**
     * Decides the back press from showAds and toggles the flag. Trace from the initial value true:
     * the interstitial is shown, showAds becomes false, and the result carries IS_SHOW_ADS =
     * false. If called again with false, no ad is shown and the flag becomes true. Returns true
     * whichever branch ran.
     */
    override fun isBackHandled(): Boolean {
        // Show ad if enabled
        if (showAds) {
            // Shows the interstitial only while showAds is true, which onClick clears and the
            // launcher callbacks restore.
            AdHelper.showInterstitial(this)
        }

        // The flag is inverted after the check, so the value sent back is the opposite of the one
        // that decided this press.
        showAds = !showAds

        // Sets RESULT_CANCELED with IS_SHOW_ADS, the code and extra this class's own launchers
        // read in their non-OK branches.
        val resultIntent = Intent()
        resultIntent.putExtra("IS_SHOW_ADS", showAds)
        setResult(RESULT_CANCELED, resultIntent)
        return true
    }

    /**
     * Requests a fresh interstitial and banner, the same two calls init makes first, whenever this
     * completion callback fires.
     */
    override fun onComplete() {
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this, binding.bannerLayout.adContainer)
    }


    /**
     * Calls super.onCreate first because init reads binding. init must run here, not in a later
     * lifecycle step, so the launchers are registered before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
