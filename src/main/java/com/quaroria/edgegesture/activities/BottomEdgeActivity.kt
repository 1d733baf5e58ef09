/*
 * Lets the user assign an action to each of six bottom-edge gestures and keeps those choices in
 * AppPref so the rows show them again on the next visit. onCreate runs init, which loads ads, sets
 * up the toolbar, binds clicks, fills each row from saved preferences and registers one result
 * launcher per gesture. Tapping a row clears showAds and opens GestureActionSelectionActivity
 * through that gesture's launcher. The matching handle…Result method then writes the chosen code,
 * label and details to preferences and sets the row text directly. showAds is the state shared by
 * onClick, the six result handlers and isBackHandled, and it decides whether leaving this screen
 * shows an interstitial.
 */
package com.quaroria.edgegesture.activities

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
import app.binding.BottomEdgeBinding
import app.interfaces.ActivityCallbacks
import app.dialogs.AdHelper
import app.dialogs.OverlayUtils

/**
 * Acts as its own View.OnClickListener, so bindClickListeners passes this activity to all eight
 * clickable views and onClick tells them apart by comparing the clicked view with the binding's
 * views.
 */
class BottomEdgeActivity : BaseActivity<BottomEdgeBinding>(BottomEdgeBinding::inflate), ActivityCallbacks,
    View.OnClickListener {

    /**
     * Read once in loadSavedActions to build the row text. The result handlers write prefs and
     * views directly and do not update these fields.
     */
    private var singleTapAction: String? = null
    /**
     * Each …FileName field holds the selected name saved for its gesture. It is read with a blank
     * default and decides whether loadSavedActions adds " : name" after the label.
     */
    private var singleTapFileName: String? = null
    private var doubleTapAction: String? = null
    private var doubleTapFileName: String? = null
    private var longPressAction: String? = null
    private var longPressFileName: String? = null
    private var swipeUpAction: String? = null
    private var swipeUpFileName: String? = null
    private var swipeLeftAction: String? = null
    private var swipeLeftFileName: String? = null
    private var swipeRightAction: String? = null
    private var swipeRightFileName: String? = null

    /**
     * Each launcher is null until registerResultLaunchers runs inside init. onClick reaches them
     * through a safe call, so a null launcher means a row tap opens nothing.
     */
    private var singleTapLauncher: ActivityResultLauncher<Intent>? = null
    private var doubleTapLauncher: ActivityResultLauncher<Intent>? = null
    private var longPressLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeUpLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeLeftLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeRightLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Decides whether isBackHandled shows an interstitial. It starts true, onClick clears it before
     * leaving, and picker results or isBackHandled set it again.
     */
    private var showAds = true

    /**
     * Setup happens once per activity instance. A recreated activity runs init again, so its rows
     * are rebuilt from preferences and a new set of launchers is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init has to run from onCreate because it calls registerForActivityResult. AndroidX
        // allows that only before the activity reaches STARTED and throws IllegalStateException if
        // it is called later.
        init()
    }

    /**
     * Registers six StartActivityForResult launchers and routes each ActivityResult to one
     * gesture's handler. Separate launchers are what tie a reply to its gesture: the handlers
     * never read a gesture field from the returned intent, so sharing a launcher would lose that
     * link.
     */
    private fun registerResultLaunchers() {
        singleTapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleSingleTapResult(
                result
            )
        }

        doubleTapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleDoubleTapResult(
                result
            )
        }

        longPressLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleLongPressResult(
                result
            )
        }

        swipeUpLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleSwipeUpResult(
                result
            )
        }

        swipeLeftLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleSwipeLeftResult(
                result
            )
        }

        swipeRightLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleSwipeRightResult(
                result
            )
        }
    }

    /**
     * Ads load first, then the toolbar and listeners, then the saved rows. The launchers come last
     * but are still registered within onCreate. Filling the rows before the launchers exist does
     * no harm, because results only arrive after onClick has launched the picker.
     */
    private fun init() {
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this, binding.adsBinding.adContainer)
        setupToolbar()
        bindClickListeners()
        loadSavedActions()
        registerResultLaunchers()
    }

    /**
     * Applies a double-tap pick. On RESULT_OK with data it saves the raw action code. Then, only
     * when SELECTED_NAME is present, it saves code-specific details, sets tvDoubleTapAction and
     * stores the name under the _FILE_NAME key. Any other result only changes showAds.
     */
    private fun handleDoubleTapResult(result: ActivityResult) {
        // A RESULT_OK that carries no intent skips every preference and view write but still sets
        // showAds to true at the end.
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                // getIntExtra returns 0 when SELECTED_ACTION is absent. The type is nullable only
                // because of the safe call, and data was checked just above, so actionCode is
                // non-null here and the check below passes.
                val actionCode =
                    result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName: String? =
                    result.data?.getStringExtra("SELECTED_NAME")

                // A missing code is therefore saved as 0 under
                // BOTTOM_EDGE_DOUBLE_TAP_SELECTED_ACTION. The code is written before the name is
                // checked, so it changes even when the rest of the pick is ignored.
                if (actionCode != null) {
                    AppPref.instance.setValue(
                        "BOTTOM_EDGE_DOUBLE_TAP_SELECTED_ACTION",
                        actionCode
                    )
                }

                // Without SELECTED_NAME nothing inside this block runs, so the row keeps its old
                // text. Inside the block, it is the selected name, which each branch joins to a
                // label for the row.
                selectedName?.let {
                    // 1 app, 2 activity, 3 content, 4 website, 5 system action, 6 clear
                    when (actionCode) {
                        1 -> {
                            val packageName: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            if (packageName != null) {
                                // getLaunchIntentForPackage looks up the package's launcher
                                // activity. makeRestartActivityTask wraps that component in an
                                // ACTION_MAIN, CATEGORY_LAUNCHER intent with NEW_TASK and
                                // CLEAR_TASK flags, and toUri(0) flattens it into a string that
                                // Intent.parseUri can rebuild later.
                                val launchIntent: Intent? =
                                    packageManager.getLaunchIntentForPackage(packageName)
                                val componentName: ComponentName? = launchIntent?.component
                                val uri: String =
                                    Intent.makeRestartActivityTask(componentName).toUri(0)
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_DOUBLE_TAP_APP",
                                    uri
                                )
                            }
                            // Uses the same "label : name" shape that loadSavedActions rebuilds
                            // from the ACTION_… and …_FILE_NAME keys, so the row looks the same
                            // after a restart.
                            binding.tvDoubleTapAction.text =
                                getString(R.string.app) + " : " + it
                            // The action key stores the label text itself rather than the numeric
                            // code. That text is what loadSavedActions puts back in front of the
                            // name.
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
                                getString(R.string.app)
                            )
                        }

                        // For an activity pick, the _ACTIVITY and _PACKAGE_NAME keys are written
                        // together and only when the package extra is present. One pick therefore
                        // never stores an activity name without its package, while the row and
                        // label still update either way.
                        2 -> {
                            val activityPackageNameStr: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            if (activityPackageNameStr != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_DOUBLE_TAP_ACTIVITY",
                                    it
                                )

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_DOUBLE_TAP_PACKAGE_NAME",
                                    activityPackageNameStr
                                )
                            }

                            binding.tvDoubleTapAction.text =
                                getString(R.string.activity) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
                                getString(R.string.activity)
                            )
                        }

                        // Content keeps two names. SELECTED_FILE_NAME goes under _FILES_NAME here,
                        // while the selected name shown on the row goes under _FILE_NAME after the
                        // when. If the file extra is missing, the earlier _FILES_NAME value stays.
                        3 -> {
                            val fileName: String? =
                                result.data?.getStringExtra("SELECTED_FILE_NAME")
                            if (fileName != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_DOUBLE_TAP_FILES_NAME",
                                    fileName
                                )
                            }
                            binding.tvDoubleTapAction.text =
                                getString(R.string.content) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
                                getString(R.string.content)
                            )
                        }

                        // For a website, the selected name is itself the stored value, so the row
                        // text after " : " and the _WEBSITE key hold the same string.
                        4 -> {
                            binding.tvDoubleTapAction.text =
                                getString(R.string.website) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP_WEBSITE",
                                it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
                                getString(R.string.website)
                            )
                        }

                        // A system action is kept the same way: the selected name goes under
                        // _CUSTOM_ACTION and the system label goes under the action key.
                        5 -> {
                            binding.tvDoubleTapAction.text =
                                getString(R.string.system) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP_CUSTOM_ACTION",
                                it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
                                getString(R.string.system)
                            )
                        }

                        // A clear resets the action key and the row to the select_action text
                        // alone, with no " : name" suffix, and also writes the _CLEAR_ACTION key.
                        6 -> {
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP_CLEAR_ACTION",
                                ""
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
                                getString(R.string.select_action)
                            )
                            binding.tvDoubleTapAction.text =
                                getString(R.string.select_action)
                        }
                    }

                    // Runs for every code, including 6 and unmatched ones such as 0. Example: a
                    // website pick named "news" stores "news" here, and on the next visit
                    // loadSavedActions shows the stored website label, " : ", "news".
                    AppPref.instance.setValue(
                        "ACTION_BOTTOM_EDGE_DOUBLE_TAP_FILE_NAME",
                        it
                    )
                }
            }
            // Any RESULT_OK, even one without data, sets showAds to true so that the next back
            // press from this screen shows an interstitial.
            showAds = true
        } else {
            // On cancel or any other result code, showAds takes the picker's IS_SHOW_ADS flag,
            // which defaults to false. With no intent, it keeps the false that onClick set before
            // launching.
            if (result.data != null) {
                showAds = result.data!!.getBooleanExtra("IS_SHOW_ADS", false)
            }
        }
    }

    /**
     * Same flow as the double-tap handler, using the SINGLE_TAP keys and tvSingleTapAction.
     * Example: code 1 with name "Camera" and a package extra saves 1, the launch URI, the app
     * label and "Camera", and the row reads app label, " : ", "Camera".
     */
    private fun handleSingleTapResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                val actionCode =
                    result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName: String? =
                    result.data?.getStringExtra("SELECTED_NAME")

                // The SELECTED_ACTION key has no ACTION_ prefix, unlike every other single-tap key
                // written in this handler.
                if (actionCode != null) {
                    AppPref.instance.setValue(
                        "BOTTOM_EDGE_SINGLE_TAP_SELECTED_ACTION",
                        actionCode
                    )
                }

                // A result with a code but no name updates only the saved code above.
                // tvSingleTapAction and the other keys keep their previous values.
                selectedName?.let {
                    // 1 app, 2 activity, 3 content, 4 website, 5 system action, 6 clear
                    when (actionCode) {
                        1 -> {
                            val packageName: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            // The launch URI is stored only when the picker supplied a package.
                            // The row and label below are set in either case.
                            if (packageName != null) {
                                val launchIntent: Intent? =
                                    packageManager.getLaunchIntentForPackage(packageName)
                                val componentName: ComponentName? = launchIntent?.component
                                val uri: String =
                                    Intent.makeRestartActivityTask(componentName).toUri(0)
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SINGLE_TAP_APP",
                                    uri
                                )
                            }
                            binding.tvSingleTapAction.text =
                                getString(R.string.app) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                                getString(R.string.app)
                            )
                        }

                        2 -> {
                            val activityPackageNameStr: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            // The _ACTIVITY key receives the display name carried in
                            // SELECTED_NAME, not a value taken from a separate class-name extra.
                            if (activityPackageNameStr != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SINGLE_TAP_ACTIVITY",
                                    it
                                )

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SINGLE_TAP_PACKAGE_NAME",
                                    activityPackageNameStr
                                )
                            }

                            binding.tvSingleTapAction.text =
                                getString(R.string.activity) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                                getString(R.string.activity)
                            )
                        }

                        // Like the other gestures, a content pick on single tap keeps the file
                        // extra under _FILES_NAME and the display name under _FILE_NAME.
                        3 -> {
                            val fileName: String? =
                                result.data?.getStringExtra("SELECTED_FILE_NAME")
                            if (fileName != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SINGLE_TAP_FILES_NAME",
                                    fileName
                                )
                            }
                            binding.tvSingleTapAction.text =
                                getString(R.string.content) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                                getString(R.string.content)
                            )
                        }

                        4 -> {
                            binding.tvSingleTapAction.text =
                                getString(R.string.website) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP_WEBSITE",
                                it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                                getString(R.string.website)
                            )
                        }

                        5 -> {
                            binding.tvSingleTapAction.text =
                                getString(R.string.system) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP_CUSTOM_ACTION",
                                it
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                                getString(R.string.system)
                            )
                        }

                        // After a clear, the _FILE_NAME write below still stores whatever name
                        // came with the clear result.
                        6 -> {
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP_CLEAR_ACTION",
                                ""
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                                getString(R.string.select_action)
                            )
                            binding.tvSingleTapAction.text =
                                getString(R.string.select_action)
                        }
                    }

                    AppPref.instance.setValue(
                        "ACTION_BOTTOM_EDGE_SINGLE_TAP_FILE_NAME",
                        it
                    )
                }
            }
            // Placed after the data check so that every successful return re-arms the
            // interstitial, whatever branch ran.
            showAds = true
        } else {
            // Example: the picker returns RESULT_CANCELED with IS_SHOW_ADS set to true, so showAds
            // becomes true and the next isBackHandled here shows an interstitial.
            if (result.data != null) {
                showAds = result.data!!.getBooleanExtra("IS_SHOW_ADS", false)
            }
        }
    }

    /**
     * Applies a swipe-up pick to the SWIPE_UP keys and tvSwipeUpAction. Example: code 4 with name
     * "news" saves 4, stores "news" under the _WEBSITE key and the website label under the action
     * key, then saves "news" as the file name.
     */
    private fun handleSwipeUpResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                // A missing code becomes 0, is saved as 0, and then falls through the when without
                // matching any branch.
                val actionCode =
                    result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName: String? =
                    result.data?.getStringExtra("SELECTED_NAME")

                if (actionCode != null) {
                    AppPref.instance.setValue(
                        "BOTTOM_EDGE_SWIPE_UP_SELECTED_ACTION",
                        actionCode
                    )
                }

                // Codes outside 1 to 6 reach this block, set no row text, and only rewrite the
                // swipe-up _FILE_NAME key below.
                selectedName?.let {
                    // 1 app, 2 activity, 3 content, 4 website, 5 system action, 6 clear
                    when (actionCode) {
                        1 -> {
                            val packageName: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            // Without a package extra, the _APP key keeps any URI from an earlier
                            // pick while the label switches to app.
                            if (packageName != null) {
                                val launchIntent: Intent? =
                                    packageManager.getLaunchIntentForPackage(packageName)
                                val componentName: ComponentName? = launchIntent?.component
                                val uri: String =
                                    Intent.makeRestartActivityTask(componentName).toUri(0)
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_UP_APP",
                                    uri
                                )
                            }
                            binding.tvSwipeUpAction.text =
                                getString(R.string.app) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                                getString(R.string.app)
                            )
                        }

                        2 -> {
                            val activityPackageNameStr: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            // The activity name and package are written as a pair, so they always
                            // come from the same swipe-up result.
                            if (activityPackageNameStr != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_UP_ACTIVITY",
                                    it
                                )

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_UP_PACKAGE_NAME",
                                    activityPackageNameStr
                                )
                            }
                            binding.tvSwipeUpAction.text =
                                getString(R.string.activity) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                                getString(R.string.activity)
                            )
                        }

                        3 -> {
                            val fileName: String? =
                                result.data?.getStringExtra("SELECTED_FILE_NAME")
                            // The file extra is optional. Only its presence overwrites the
                            // swipe-up _FILES_NAME key.
                            if (fileName != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_UP_FILES_NAME",
                                    fileName
                                )
                            }
                            binding.tvSwipeUpAction.text =
                                getString(R.string.content) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                                getString(R.string.content)
                            )
                        }

                        4 -> {
                            binding.tvSwipeUpAction.text =
                                getString(R.string.website) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP_WEBSITE",
                                it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                                getString(R.string.website)
                            )
                        }

                        5 -> {
                            binding.tvSwipeUpAction.text =
                                getString(R.string.system) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP_CUSTOM_ACTION",
                                it
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                                getString(R.string.system)
                            )
                        }

                        // Clearing swipe up leaves its _APP, _WEBSITE and other detail keys as
                        // they were. Only the label, the _CLEAR_ACTION key and the row change
                        // here.
                        6 -> {
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP_CLEAR_ACTION",
                                ""
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                                getString(R.string.select_action)
                            )
                            binding.tvSwipeUpAction.text =
                                getString(R.string.select_action)
                        }
                    }

                    // Keeps the name that loadSavedActions later joins to the swipe-up label.
                    AppPref.instance.setValue(
                        "ACTION_BOTTOM_EDGE_SWIPE_UP_FILE_NAME",
                        it
                    )
                }
            }
            showAds = true
        } else {
            // Cancelling without an intent leaves showAds false, so backing out right afterwards
            // shows no interstitial but flips the flag to true for the result.
            if (result.data != null) {
                showAds = result.data!!.getBooleanExtra("IS_SHOW_ADS", false)
            }
        }
    }

    /**
     * Applies a swipe-left pick to the SWIPE_LEFT keys and tvSwipeLeftAction. It follows the same
     * order: save the code, check the name, write branch details and the row, then save the name.
     */
    private fun handleSwipeLeftResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                val actionCode =
                    result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName: String? =
                    result.data?.getStringExtra("SELECTED_NAME")

                // Saved for every result that carries an intent, even when SELECTED_NAME is
                // missing and the rest of the block is skipped.
                if (actionCode != null) {
                    AppPref.instance.setValue(
                        "BOTTOM_EDGE_SWIPE_LEFT_SELECTED_ACTION",
                        actionCode
                    )
                }

                selectedName?.let {
                    // 1 app, 2 activity, 3 content, 4 website, 5 system action, 6 clear
                    when (actionCode) {
                        1 -> {
                            val packageName: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            // Builds the stored launch intent from the package's launcher
                            // activity, as the other gestures do, under
                            // ACTION_BOTTOM_EDGE_SWIPE_LEFT_APP.
                            if (packageName != null) {
                                val launchIntent: Intent? =
                                    packageManager.getLaunchIntentForPackage(packageName)
                                val componentName: ComponentName? = launchIntent?.component
                                val uri: String =
                                    Intent.makeRestartActivityTask(componentName).toUri(0)

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_LEFT_APP",
                                    uri
                                )
                            }
                            binding.tvSwipeLeftAction.text =
                                getString(R.string.app) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                                getString(R.string.app)
                            )
                        }

                        2 -> {
                            val activityPackageNameStr: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            // Both activity keys depend on the package extra. Without it, only the
                            // label and row show the activity choice.
                            if (activityPackageNameStr != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_LEFT_ACTIVITY",
                                    it
                                )

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_LEFT_PACKAGE_NAME",
                                    activityPackageNameStr
                                )
                            }

                            binding.tvSwipeLeftAction.text =
                                getString(R.string.activity) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                                getString(R.string.activity)
                            )
                        }

                        3 -> {
                            val fileName: String? =
                                result.data?.getStringExtra("SELECTED_FILE_NAME")
                            if (fileName != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_LEFT_FILES_NAME",
                                    fileName
                                )
                            }

                            // The row shows the display name, not SELECTED_FILE_NAME, so the two
                            // can differ on screen and in storage.
                            binding.tvSwipeLeftAction.text =
                                getString(R.string.content) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                                getString(R.string.content)
                            )
                        }

                        4 -> {
                            binding.tvSwipeLeftAction.text =
                                getString(R.string.website) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT_WEBSITE",
                                it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                                getString(R.string.website)
                            )
                        }

                        5 -> {
                            binding.tvSwipeLeftAction.text =
                                getString(R.string.system) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT_CUSTOM_ACTION",
                                it
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                                getString(R.string.system)
                            )
                        }

                        // A clear on swipe left shows only the select_action text on the row.
                        6 -> {
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT_CLEAR_ACTION",
                                ""
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                                getString(R.string.select_action)
                            )
                            binding.tvSwipeLeftAction.text =
                                getString(R.string.select_action)
                        }
                    }

                    // Runs after the when, so it also runs for a clear and for unmatched codes
                    // whenever a name arrived.
                    AppPref.instance.setValue(
                        "ACTION_BOTTOM_EDGE_SWIPE_LEFT_FILE_NAME",
                        it
                    )
                }
            }
            showAds = true
        } else {
            // The picker reports whether an ad should follow. Its flag replaces the one set before
            // launching.
            if (result.data != null) {
                showAds = result.data!!.getBooleanExtra("IS_SHOW_ADS", false)
            }
        }
    }

    /**
     * Applies a swipe-right pick to the SWIPE_RIGHT keys and tvSwipeRightAction. Example: code 5
     * with name "Lock" saves 5, stores "Lock" under the _CUSTOM_ACTION key and the system label
     * under the action key, and the row reads system label, " : ", "Lock".
     */
    private fun handleSwipeRightResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                val actionCode =
                    result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName: String? =
                    result.data?.getStringExtra("SELECTED_NAME")

                // The code is stored as an Int, unlike the label and detail values in this
                // handler, which are all strings.
                if (actionCode != null) {
                    AppPref.instance.setValue(
                        "BOTTOM_EDGE_SWIPE_RIGHT_SELECTED_ACTION",
                        actionCode
                    )
                }

                selectedName?.let {
                    // 1 app, 2 activity, 3 content, 4 website, 5 system action, 6 clear
                    when (actionCode) {
                        1 -> {
                            val packageName: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            if (packageName != null) {
                                val launchIntent: Intent? =
                                    packageManager.getLaunchIntentForPackage(packageName)
                                val componentName: ComponentName? = launchIntent?.component
                                // toUri(0) produces a string form, so the launch intent can be
                                // kept in preferences next to the other string values.
                                val uri: String =
                                    Intent.makeRestartActivityTask(componentName).toUri(0)

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_APP",
                                    uri
                                )
                            }
                            binding.tvSwipeRightAction.text =
                                getString(R.string.app) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                                getString(R.string.app)
                            )
                        }

                        2 -> {
                            val activityPackageNameStr: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")

                            // As with every gesture, the activity entry stores the display name
                            // and its package separately.
                            if (activityPackageNameStr != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_ACTIVITY",
                                    it
                                )

                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_PACKAGE_NAME",
                                    activityPackageNameStr
                                )
                            }

                            binding.tvSwipeRightAction.text =
                                getString(R.string.activity) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                                getString(R.string.activity)
                            )
                        }

                        3 -> {
                            val fileName: String? =
                                result.data?.getStringExtra("SELECTED_FILE_NAME")
                            if (fileName != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_FILES_NAME",
                                    fileName
                                )
                            }

                            binding.tvSwipeRightAction.text =
                                getString(R.string.content) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                                getString(R.string.content)
                            )
                        }

                        4 -> {
                            binding.tvSwipeRightAction.text =
                                getString(R.string.website) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_WEBSITE", it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                                getString(R.string.website)
                            )
                        }

                        5 -> {
                            binding.tvSwipeRightAction.text =
                                getString(R.string.system) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_CUSTOM_ACTION",
                                it
                            )

                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                                getString(R.string.system)
                            )
                        }

                        // Clearing swipe right writes the select_action text both to the action
                        // key and to the row, so the screen matches storage until restart.
                        6 -> {
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_CLEAR_ACTION",
                                ""
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                                getString(R.string.select_action)
                            )
                            binding.tvSwipeRightAction.text =
                                getString(R.string.select_action)
                        }
                    }

                    // This stored name is what loadSavedActions appends to the swipe-right label
                    // when it is not blank.
                    AppPref.instance.setValue(
                        "ACTION_BOTTOM_EDGE_SWIPE_RIGHT_FILE_NAME",
                        it
                    )
                }
            }
            showAds = true
        } else {
            // Only non-OK results reach here. A RESULT_OK always sets showAds to true above
            // instead of reading the flag.
            if (result.data != null) {
                showAds = result.data!!.getBooleanExtra("IS_SHOW_ADS", false)
            }
        }
    }

    /**
     * Applies a long-press pick to the LONG_PRESS keys and tvLongPressAction. Its structure and
     * key suffixes match the other five handlers.
     */
    private fun handleLongPressResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                val actionCode =
                    result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName: String? =
                    result.data?.getStringExtra("SELECTED_NAME")
                // The code is written before the name check, so a result without a name still
                // replaces the saved long-press code.
                if (actionCode != null) {
                    AppPref.instance.setValue(
                        "BOTTOM_EDGE_LONG_PRESS_SELECTED_ACTION",
                        actionCode
                    )
                }
                selectedName?.let {
                    // 1 app, 2 activity, 3 content, 4 website, 5 system action, 6 clear
                    when (actionCode) {
                        1 -> {
                            val packageName: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            // The launcher lookup runs only when a package is supplied, so an app
                            // pick with no package writes no URI.
                            if (packageName != null) {
                                val launchIntent: Intent? =
                                    packageManager.getLaunchIntentForPackage(packageName)
                                val componentName: ComponentName? = launchIntent?.component
                                val uri: String =
                                    Intent.makeRestartActivityTask(componentName).toUri(0)
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_LONG_PRESS_APP",
                                    uri
                                )
                            }
                            binding.tvLongPressAction.text =
                                getString(R.string.app) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS",
                                getString(R.string.app)
                            )
                        }

                        2 -> {
                            val activityPackageNameStr: String? =
                                result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            // The activity name and package for long press are stored only
                            // together, under the _ACTIVITY and _PACKAGE_NAME keys.
                            if (activityPackageNameStr != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_LONG_PRESS_ACTIVITY",
                                    it
                                )
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_LONG_PRESS_PACKAGE_NAME",
                                    activityPackageNameStr
                                )
                            }
                            binding.tvLongPressAction.text =
                                getString(R.string.activity) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS",
                                getString(R.string.activity)
                            )
                        }

                        3 -> {
                            val fileName: String? =
                                result.data?.getStringExtra("SELECTED_FILE_NAME")

                            // A long-press content pick overwrites _FILES_NAME only when
                            // SELECTED_FILE_NAME is present.
                            if (fileName != null) {
                                AppPref.instance.setValue(
                                    "ACTION_BOTTOM_EDGE_LONG_PRESS_FILES_NAME",
                                    fileName
                                )
                            }

                            binding.tvLongPressAction.text =
                                getString(R.string.content) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS",
                                getString(R.string.content)
                            )
                        }

                        4 -> {
                            binding.tvLongPressAction.text =
                                getString(R.string.website) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS_WEBSITE",
                                it
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS",
                                getString(R.string.website)
                            )
                        }

                        5 -> {
                            binding.tvLongPressAction.text =
                                getString(R.string.system) + " : " + it
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS_CUSTOM_ACTION",
                                it
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS",
                                getString(R.string.system)
                            )
                        }

                        // A long-press clear resets the label and row to the select_action text.
                        6 -> {
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS_CLEAR_ACTION",
                                ""
                            )
                            AppPref.instance.setValue(
                                "ACTION_BOTTOM_EDGE_LONG_PRESS",
                                getString(R.string.select_action)
                            )
                            binding.tvLongPressAction.text =
                                getString(R.string.select_action)
                        }
                    }
                    // Like the other handlers, this runs for any code once a name is present.
                    AppPref.instance.setValue(
                        "ACTION_BOTTOM_EDGE_LONG_PRESS_FILE_NAME",
                        it
                    )
                }
            }
            showAds = true
        } else {
            // The default of false means a picker reply that omits the flag suppresses the next
            // interstitial.
            if (result.data != null) {
                showAds = result.data!!.getBooleanExtra("IS_SHOW_ADS", false)
            }
        }
    }

    /**
     * All eight views share this activity as their listener. A new view needs both a line here and
     * a branch in onClick, or taps on it do nothing.
     */
    private fun bindClickListeners() {
        binding.toolbarBinding.ivBack.setOnClickListener(this)
        binding.toolbarBinding.ivSettings.setOnClickListener(this)
        binding.rlSingleTap.setOnClickListener(this)
        binding.rlDoubleTap.setOnClickListener(this)
        binding.rlLongPress.setOnClickListener(this)
        binding.rlSwipeUp.setOnClickListener(this)
        binding.rlSwipeLeft.setOnClickListener(this)
        binding.rlSwipeRight.setOnClickListener(this)
    }

    /**
     * Rebuilds every row from preferences. Each label defaults to the select_action text and each
     * name to blank, and a row gets " : name" only when its name is not blank.
     */
    private fun loadSavedActions() {
        // The defaults below come from the underlying SharedPreferences reads, which return the
        // supplied default whenever a key has never been written.
        val sharedPrefs = AppPref.instance.sharedPreferences

        // Load from SharedPreferences
        singleTapAction =
            sharedPrefs.getString(
                "ACTION_BOTTOM_EDGE_SINGLE_TAP",
                getString(R.string.select_action)
            )
        // The name is read with a blank default so that, for a gesture never configured, the check
        // below takes the label-only branch.
        singleTapFileName =
            sharedPrefs.getString("ACTION_BOTTOM_EDGE_SINGLE_TAP_FILE_NAME", "")
        doubleTapAction = sharedPrefs.getString(
            "ACTION_BOTTOM_EDGE_DOUBLE_TAP",
            getString(R.string.select_action)
        )
        doubleTapFileName =
            sharedPrefs.getString("ACTION_BOTTOM_EDGE_DOUBLE_TAP_FILE_NAME", "")
        longPressAction = sharedPrefs.getString(
            "ACTION_BOTTOM_EDGE_LONG_PRESS",
            getString(R.string.select_action)
        )
        longPressFileName =
            sharedPrefs.getString("ACTION_BOTTOM_EDGE_LONG_PRESS_FILE_NAME", "")
        swipeUpAction =
            sharedPrefs.getString(
                "ACTION_BOTTOM_EDGE_SWIPE_UP",
                getString(R.string.select_action)
            )
        swipeUpFileName =
            sharedPrefs.getString("ACTION_BOTTOM_EDGE_SWIPE_UP_FILE_NAME", "")
        swipeLeftAction =
            sharedPrefs.getString(
                "ACTION_BOTTOM_EDGE_SWIPE_LEFT",
                getString(R.string.select_action)
            )
        swipeLeftFileName =
            sharedPrefs.getString("ACTION_BOTTOM_EDGE_SWIPE_LEFT_FILE_NAME", "")
        swipeRightAction =
            sharedPrefs.getString(
                "ACTION_BOTTOM_EDGE_SWIPE_RIGHT",
                getString(R.string.select_action)
            )
        swipeRightFileName =
            sharedPrefs.getString("ACTION_BOTTOM_EDGE_SWIPE_RIGHT_FILE_NAME", "")

        // Show each saved action, followed by its selected name when one is set
        if (!singleTapFileName.isNullOrBlank()) {
            // Example: label "App" and name "Camera" give "App : Camera". A blank or
            // whitespace-only name gives just "App".
            binding.tvSingleTapAction.text = singleTapAction + " : " + singleTapFileName
        } else {
            binding.tvSingleTapAction.text = singleTapAction
        }

        // Each gesture is checked on its own, so rows with and without names can appear together.
        if (!doubleTapFileName.isNullOrBlank()) {
            binding.tvDoubleTapAction.text = doubleTapAction + " : " + doubleTapFileName
        } else {
            binding.tvDoubleTapAction.text = doubleTapAction
        }

        if (!longPressFileName.isNullOrBlank()) {
            binding.tvLongPressAction.text = longPressAction + " : " + longPressFileName
        } else {
            binding.tvLongPressAction.text = longPressAction
        }

        // Swipe up follows the same rule: its label alone unless a non-blank name was saved.
        if (!swipeUpFileName.isNullOrBlank()) {
            binding.tvSwipeUpAction.text = swipeUpAction + " : " + swipeUpFileName
        } else {
            binding.tvSwipeUpAction.text = swipeUpAction
        }

        if (!swipeLeftFileName.isNullOrBlank()) {
            binding.tvSwipeLeftAction.text = swipeLeftAction + " : " + swipeLeftFileName
        } else {
            binding.tvSwipeLeftAction.text = swipeLeftAction
        }

        // Swipe right is the last row, built from its own label and name fields.
        if (!swipeRightFileName.isNullOrBlank()) {
            binding.tvSwipeRightAction.text = swipeRightAction + " : " + swipeRightFileName
        } else {
            binding.tvSwipeRightAction.text = swipeRightAction
        }
    }

    /**
     * Fills the shared toolbar for this screen: the back icon and title, plus a visible settings
     * icon with its own background that onClick routes to EdgeSettingsActivity.
     */
    private fun setupToolbar() {
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbarBinding.tvTitle.text = getString(R.string.bottom_edge)
        binding.toolbarBinding.ivSettings.visibility = View.VISIBLE
        binding.toolbarBinding.ivSettings.setImageResource(R.drawable.ic_settings)
        binding.toolbarBinding.ivSettings.background = ContextCompat.getDrawable(
            this,
            R.drawable.background_gesture_icon
        )
    }

    /**
     * Returns this activity as its ActivityCallbacks implementation.
     */
    override fun getListener(): ActivityCallbacks = this

    /**
     * Shows the interstitial when showAds is set, then flips the flag and sets it as IS_SHOW_ADS
     * on a RESULT_CANCELED result. Example: true means an ad is shown and false is sent back;
     * false means no ad and true is sent back. It always returns true.
     */
    override fun isBackHandled(): Boolean {
        if (showAds) {
            AdHelper.showInterstitial(this)
        }
        // Because of the flip, repeated exits alternate between showing and skipping the ad unless
        // a picker result resets the flag in between.
        showAds = !showAds
        val intent = Intent()
        intent.putExtra("IS_SHOW_ADS", showAds)
        // setResult only sets what the calling activity receives once this one finishes. It does
        // not finish the activity by itself.
        setResult(RESULT_CANCELED, intent)
        return true
    }

    /**
     * Matches the clicked view against the binding's views. A null view, or one that was never
     * bound, matches no branch and nothing happens.
     */
    override fun onClick(view: View?) {
        when (view) {
            // Going through onBackPressedDispatcher, rather than finishing directly, lets any
            // registered back callback run.
            binding.toolbarBinding.ivBack -> onBackPressedDispatcher.onBackPressed()
            binding.toolbarBinding.ivSettings -> {
                // Cleared before opening settings. No result is read from that screen, so showAds
                // stays false after returning until a picker result or isBackHandled changes it.
                showAds = false
                val openEdgeSettingsIntent = Intent(this, EdgeSettingsActivity::class.java)
                // Tells EdgeSettingsActivity that it was opened from this bottom-edge screen.
                openEdgeSettingsIntent.putExtra("IS_COME_FROM_BOTTOM_EDGE_SETTINGS", true)
                launchActivity(openEdgeSettingsIntent)
            }
            binding.rlSingleTap -> {
                // Cleared before the picker opens. A cancel without an intent then leaves no ad
                // pending, while RESULT_OK or a picker-supplied flag sets it again.
                showAds = false
                singleTapLauncher?.let {
                    val intent = Intent(this, GestureActionSelectionActivity::class.java)
                    // GESTURE_TYPE carries the text shown in the row title, not a fixed key, so
                    // the picker gets whatever string the layout displays.
                    intent.putExtra("GESTURE_TYPE", binding.tvSingleTap.text.toString())
                    it.launch(intent)
                }
            }
            // The double-tap row uses doubleTapLauncher, so its reply is handled by
            // handleDoubleTapResult.
            binding.rlDoubleTap -> {
                showAds = false
                doubleTapLauncher?.let {
                    val intent = Intent(this, GestureActionSelectionActivity::class.java)
                    intent.putExtra("GESTURE_TYPE", binding.tvDoubleTap.text.toString())
                    it.launch(intent)
                }
            }
            // The long-press row's reply goes to handleLongPressResult through longPressLauncher.
            binding.rlLongPress -> {
                showAds = false
                longPressLauncher?.let {
                    val intent = Intent(this, GestureActionSelectionActivity::class.java)
                    intent.putExtra("GESTURE_TYPE", binding.tvLongPress.text.toString())
                    it.launch(intent)
                }
            }
            // The swipe-up row opens the same picker, and its reply goes to handleSwipeUpResult.
            binding.rlSwipeUp -> {
                showAds = false
                swipeUpLauncher?.let {
                    val intent = Intent(this, GestureActionSelectionActivity::class.java)
                    intent.putExtra("GESTURE_TYPE", binding.tvSwipeUp.text.toString())
                    it.launch(intent)
                }
            }
            // The swipe-left row's reply goes to handleSwipeLeftResult.
            binding.rlSwipeLeft -> {
                showAds = false
                swipeLeftLauncher?.let {
                    val intent = Intent(this, GestureActionSelectionActivity::class.java)
                    intent.putExtra("GESTURE_TYPE", binding.tvSwipeLeft.text.toString())
                    it.launch(intent)
                }
            }
            // The swipe-right row's reply goes to handleSwipeRightResult through
            // swipeRightLauncher.
            binding.rlSwipeRight -> {
                showAds = false
                swipeRightLauncher?.let {
                    val intent = Intent(this, GestureActionSelectionActivity::class.java)
                    intent.putExtra("GESTURE_TYPE", binding.tvSwipeRight.text.toString())
                    it.launch(intent)
                }
            }
        }
    }

    /**
     * Repeats the two ad loads from init with the same banner container, so both the interstitial
     * and the banner reload whenever this callback fires.
     */
    override fun onComplete() {
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this, binding.adsBinding.adContainer)
    }

    /**
     * refreshOverlay is called before super.onResume here and before super.onPause below, so it
     * runs each time this screen comes to the front or leaves it.
     */
    override fun onResume() {
        OverlayUtils.refreshOverlay(this)
        super.onResume()
    }

    /**
     * Runs the same overlay refresh as onResume, ahead of the platform pause handling.
     */
    override fun onPause() {
        OverlayUtils.refreshOverlay(this)
        super.onPause()
    }
}
