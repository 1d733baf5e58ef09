/*
 * Lets the user assign an action to each of nine right-edge gestures and shows the current
 * assignment under each row. On create it loads ads, wires the toolbar and rows, fills each label
 * from AppPref and registers one result launcher per gesture. Tapping a row clears showAds and
 * opens GestureActionSelectionActivity with the row title as GESTURE_TYPE. The matching handler
 * writes the returned code, its payload and a display type and name into AppPref under that
 * gesture's keys, then updates the label. showAds moves between this screen and its callers
 * through the IS_SHOW_ADS extra, and isBackHandled flips it before returning it.
 */
package com.quaroria.edgegesture.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.binding.RightEdgeBinding
import app.interfaces.ActivityCallbacks
import app.dialogs.AdHelper
import app.dialogs.OverlayUtils
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R

class RightEdgeActivity : BaseActivity<RightEdgeBinding>(RightEdgeBinding::inflate), ActivityCallbacks, View.OnClickListener {

    /**
     * Display type and name for each gesture. They are filled only in loadSavedActions and read
     * there to build each label as type : name; the result handlers write AppPref and the labels
     * directly, not these fields.
     */
    private var singleTapAction: String? = null
    private var doubleTapAction: String? = null
    private var singleTapFileName: String? = null
    private var doubleTapFileName: String? = null
    private var longPressAction: String? = null
    private var longPressFileName: String? = null
    private var swipeLeftAction: String? = null
    private var swipeLeftFileName: String? = null
    private var swipeDownAction: String? = null
    private var swipeDownFileName: String? = null
    private var swipeUpAction: String? = null
    private var swipeUpFileName: String? = null
    private var swipeLeftRightAction: String? = null
    private var swipeLeftRightFileName: String? = null
    private var swipeUpDownAction: String? = null
    private var swipeUpDownFileName: String? = null
    private var swipeDownUpAction: String? = null
    private var swipeDownUpFileName: String? = null

    /**
     * One launcher per gesture, all assigned in registerActivityResultLaunchers from onCreate, so
     * each result reaches the handler that owns that gesture's AppPref keys.
     */
    private var adsResultLauncher: ActivityResultLauncher<Intent>? = null
    private var singleTapLauncher: ActivityResultLauncher<Intent>? = null
    private var doubleTapLauncher: ActivityResultLauncher<Intent>? = null
    private var longPressLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeLeftLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeUpLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeDownLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeLeftRightLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeUpDownLauncher: ActivityResultLauncher<Intent>? = null
    private var swipeDownUpLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Decides whether isBackHandled shows an interstitial. Row clicks set it false, and the
     * selection results set it back to true or to the IS_SHOW_ADS value the child returned.
     */
    private var showAds = true

    /**
     * Ads are requested first, and again in onComplete. Labels are filled before the launchers are
     * registered; both happen inside onCreate, which keeps registration before the activity
     * starts, as registerForActivityResult requires.
     */
    private fun init() {
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this, binding.adLayout.adContainer)

        setupHeader()
        bindClickListeners()
        loadSavedActions()
        registerActivityResultLaunchers()
    }

     /**
      * Each callback passes this as the activity argument, so inside the handlers activity and
      * this are the same object, and binding refers to its views.
      */
     private fun registerActivityResultLaunchers() {
        adsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAdsResult(this, result)
        }
         singleTapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSingleTapResult(this,result)
         }

         doubleTapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleDoubleTapResult(this,result)
         }

         longPressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleLongPressResult(this,result)
         }

         swipeLeftLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSwipeLeftResult(this,result)
         }

         swipeUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSwipeUpResult(this,result)
         }

         swipeDownLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSwipeDownResult(this,result)
         }

         swipeLeftRightLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSwipeLeftRightResult(this,result)
         }

         swipeUpDownLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSwipeUpDownResult(this,result)
         }

         swipeDownUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             handleSwipeDownUpResult(this,result)
         }
    }

    /**
     * Only a RESULT_CANCELED result carrying data changes showAds, and an absent IS_SHOW_ADS extra
     * reads as false. Every other result is ignored.
     */
    private fun handleAdsResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * On RESULT_OK with data, the SELECTED_ACTION code (0 when the extra is absent) is stored
     * first. Then, only when SELECTED_NAME is present, the code chooses which payload to store and
     * what the label shows. Each branch writes the type string under ACTION_RIGHT_EDGE_SINGLE_TAP,
     * and the name goes to the _FILE_NAME key afterwards; that pair is what loadSavedActions reads
     * back. Example: code 1, name N and package P store P's launch URI, the app string as the type
     * and N as the suffix, and show app : N.
     */
    private fun handleSingleTapResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // Re-reads result.data, which is the same non-null Intent as it; the value is
                // typed Int? only because of the ?. call.
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    // The code key has a RIGHT_EDGE_ prefix without ACTION_, unlike the other keys
                    // this handler writes.
                    AppPref.getInstance().setValue("RIGHT_EDGE_SINGLE_TAP_SELECTED_ACTION", selectedAction)
                }
                // With no SELECTED_NAME, the branches and the _FILE_NAME write are skipped, so
                // only the code changes and the label keeps its old text.
                selectedName?.let {
                    when (selectedAction) {
                        // Stores how to open the chosen app. The package's launch intent supplies
                        // a component, and makeRestartActivityTask wraps it as a main launcher
                        // intent with new-task and clear-task flags, saved as its toUri(0) string.
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_APP", launchUri)
                            }
                            // The label shown now, app string : name, matches what
                            // loadSavedActions rebuilds from the type saved on the next line and
                            // the name saved after the when.
                            binding.tvSingleTapAction.text = activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP", activity.getString(R.string.app))
                        }

                        // Clearing writes an empty value to _CLEAR_ACTION and resets the type and
                        // label to select_action. The name is still saved afterwards, so on a
                        // later start loadSavedActions shows select_action : name when that name
                        // is not blank.
                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP", activity.getString(R.string.select_action))
                            binding.tvSingleTapAction.text = activity.getString(R.string.select_action)
                        }

                        // The activity name and package are stored together only when
                        // SELECTED_APP_PACKAGE_NAME is present; the label and type change either
                        // way.
                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                // The display name goes in as the activity, so the stored value is
                                // whatever SELECTED_NAME carried.
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSingleTapAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP", activity.getString(R.string.activity))
                        }

                        // The selected name is itself the stored website value.
                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_WEBSITE", selectedName)
                            binding.tvSingleTapAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP", activity.getString(R.string.website))
                        }

                        // The name is stored as the custom action, and the label uses the system
                        // string.
                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_CUSTOM_ACTION", selectedName)
                            binding.tvSingleTapAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP", activity.getString(R.string.system))
                        }

                        // SELECTED_FILE_NAME goes to the _FILES_NAME key, which is separate from
                        // the _FILE_NAME key that receives the display name after the when.
                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                // Written only when SELECTED_FILE_NAME is present; otherwise the
                                // previous file stays stored while the label already shows the new
                                // name.
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_FILES_NAME", fileName)
                            }
                            // The label shows content : name even when no file name came back.
                            binding.tvSingleTapAction.text = activity.getString(R.string.content) +" : "+ selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP", activity.getString(R.string.content))
                        }
                    }
                    // Runs after every branch, including clearing and unmatched codes.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SINGLE_TAP_FILE_NAME", selectedName)
                }
            }
            // Any RESULT_OK re-enables the interstitial for the next back press, even without
            // data.
            activity.showAds=true
        } else {
            // Any other result, such as the selector closing without a choice, copies IS_SHOW_ADS
            // when data is present. Without data, showAds stays false from the row click.
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same steps as handleSingleTapResult, for the double tap keys and tvDoubleTapAction. Example:
     * code 4 with name N stores N under ACTION_RIGHT_EDGE_DOUBLE_TAP_WEBSITE, the website string
     * under ACTION_RIGHT_EDGE_DOUBLE_TAP and N under ACTION_RIGHT_EDGE_DOUBLE_TAP_FILE_NAME, then
     * shows website : N. After a restart, loadSavedActions builds the same text from those last
     * two keys.
     */
    private fun handleDoubleTapResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    // Stored even when SELECTED_NAME is missing, so a nameless result still
                    // changes the saved code.
                    AppPref.getInstance().setValue("RIGHT_EDGE_DOUBLE_TAP_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    // The branches are listed out of numeric order; when matches by value, so the
                    // order has no effect.
                    when (selectedAction) {
                        1 -> {
                            // Same lookup as the single tap app branch, saved under
                            // ACTION_RIGHT_EDGE_DOUBLE_TAP_APP; the single tap's saved URI is
                            // unaffected.
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_APP", launchUri)
                            }
                            binding.tvDoubleTapAction.text = activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP", activity.getString(R.string.app))
                        }

                        // Code 6 saves an empty value under the _CLEAR_ACTION key and puts back
                        // the default type, the same default loadSavedActions uses for an unset
                        // gesture.
                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP", activity.getString(R.string.select_action))
                            binding.tvDoubleTapAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            // The double tap activity and package keys are both skipped when no
                            // package extra came back.
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvDoubleTapAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_WEBSITE", selectedName)
                            binding.tvDoubleTapAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP", activity.getString(R.string.website))
                        }

                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_CUSTOM_ACTION", selectedName)
                            binding.tvDoubleTapAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP", activity.getString(R.string.system))
                        }

                        3 -> {
                            // The file extra is read only for code 3; other codes leave
                            // _FILES_NAME as it was.
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_FILES_NAME", fileName)
                            }
                            binding.tvDoubleTapAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP", activity.getString(R.string.content))
                        }
                    }
                    // This write is what keeps the double tap label's suffix across restarts.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_DOUBLE_TAP_FILE_NAME", selectedName)
                }
            }
            // A double tap selection re-enables the ad whatever the code or name.
            activity.showAds=true
        } else {
            // The double tap selector's non-OK result lands here rather than in handleAdsResult,
            // so its IS_SHOW_ADS decides the next interstitial.
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow, for the long press keys and tvLongPressAction. Example: code 2 with name N and
     * package P stores N under ACTION_RIGHT_EDGE_LONG_PRESS_ACTIVITY, P under
     * ACTION_RIGHT_EDGE_LONG_PRESS_PACKAGE_NAME, the activity string as the type and N as the
     * _FILE_NAME suffix. Without P, only the type, label and suffix change.
     */
    private fun handleLongPressResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    // A result without SELECTED_ACTION stores 0 here, and 0 matches no branch
                    // below.
                    AppPref.getInstance().setValue("RIGHT_EDGE_LONG_PRESS_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    when (selectedAction) {
                        1 -> {
                            // Reads the same package extra as code 2, but converts it to a launch
                            // URI instead of storing it raw.
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_APP", launchUri)
                            }
                            binding.tvLongPressAction.text = activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS", activity.getString(R.string.app))
                        }

                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS", activity.getString(R.string.select_action))
                            binding.tvLongPressAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            // Both activity keys are written together, so they stay a matching
                            // pair from one selection.
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvLongPressAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_WEBSITE", selectedName)
                            binding.tvLongPressAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS", activity.getString(R.string.website))
                        }

                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_CUSTOM_ACTION", selectedName)
                            // System-action label for long press; the name is the only payload
                            // kept.
                            binding.tvLongPressAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS", activity.getString(R.string.system))
                        }

                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_FILES_NAME", fileName)
                            }
                            binding.tvLongPressAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS", activity.getString(R.string.content))
                        }
                    }
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_LONG_PRESS_FILE_NAME", selectedName)
                }
            }
            // Set after the whole data block, so it also runs when RESULT_OK arrives with null
            // data.
            activity.showAds=true
        } else {
            // For a non-OK result, the selector's IS_SHOW_ADS decides the next interstitial.
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow, for the swipe left keys and tvSwipeLeftAction. Example: code 3 with name N and
     * file F stores F under ACTION_RIGHT_EDGE_SWIPE_LEFT_FILES_NAME, the content string under
     * ACTION_RIGHT_EDGE_SWIPE_LEFT and N under ACTION_RIGHT_EDGE_SWIPE_LEFT_FILE_NAME, showing
     * content : N. Without F, the files key keeps its previous value.
     */
    private fun handleSwipeLeftResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // Every gesture handler reads the same extra names, so one selector contract
                // serves all nine rows.
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    AppPref.getInstance().setValue("RIGHT_EDGE_SWIPE_LEFT_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    when (selectedAction) {
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_APP", launchUri)
                            }
                            binding.tvSwipeLeftAction.text =activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT", activity.getString(R.string.app))
                        }

                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT", activity.getString(R.string.select_action))
                            binding.tvSwipeLeftAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSwipeLeftAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT", activity.getString(R.string.activity))
                        }

                        4 -> {
                            // The website value and its display name are the same string, so the
                            // label reads website : the stored value.
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_WEBSITE", selectedName)
                            binding.tvSwipeLeftAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT", activity.getString(R.string.website))
                        }



                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_CUSTOM_ACTION",selectedName)
                            binding.tvSwipeLeftAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT", activity.getString(R.string.system))
                        }

                        // The label uses the display name N, not the file name F.
                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_FILES_NAME", fileName)
                            }
                            binding.tvSwipeLeftAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT", activity.getString(R.string.content))
                        }
                    }
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_FILE_NAME", selectedName)
                }
            }
            activity.showAds=true
        } else {
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow, for the swipe up keys and tvSwipeUpAction. Example: code 1 with name N and
     * package P stores the restart intent URI for P's launch component under
     * ACTION_RIGHT_EDGE_SWIPE_UP_APP, the app string under ACTION_RIGHT_EDGE_SWIPE_UP and N as the
     * suffix, showing app : N. Without P, the URI key keeps its previous value.
     */
    private fun handleSwipeUpResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    AppPref.getInstance().setValue("RIGHT_EDGE_SWIPE_UP_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    when (selectedAction) {
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            // The packageName check only guards the URI; the label and type below
                            // are set even when the package extra is absent.
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_APP", launchUri)
                            }
                            binding.tvSwipeUpAction.text =activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP", activity.getString(R.string.app))
                        }

                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP", activity.getString(R.string.select_action))
                            binding.tvSwipeUpAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSwipeUpAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_WEBSITE", selectedName)
                            binding.tvSwipeUpAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP", activity.getString(R.string.website))
                        }



                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_CUSTOM_ACTION",selectedName)
                            binding.tvSwipeUpAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP", activity.getString(R.string.system))
                        }

                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                // Keyed _SWIPE_UP_FILES_NAME; ACTION_RIGHT_EDGE_SWIPE_UP_FILE_NAME
                                // below holds the display name instead.
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_FILES_NAME", fileName)
                            }
                            binding.tvSwipeUpAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP", activity.getString(R.string.content))
                        }
                    }
                    // Also written when the code matched no branch, so the suffix can change while
                    // the type stays as before.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_FILE_NAME", selectedName)
                }
            }
            activity.showAds=true
        } else {
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow, for the swipe down keys and tvSwipeDownAction. Example: code 6 with name N stores
     * an empty value under ACTION_RIGHT_EDGE_SWIPE_DOWN_CLEAR_ACTION, the select_action string as
     * the type and N as the suffix. The label shows select_action now, and select_action : N once
     * loadSavedActions runs again, if N is not blank.
     */
    private fun handleSwipeDownResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    AppPref.getInstance().setValue("RIGHT_EDGE_SWIPE_DOWN_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    when (selectedAction) {
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                // If the package has no launcher activity,
                                // getLaunchIntentForPackage returns null and the component passed
                                // on is null.
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_APP", launchUri)
                            }
                            binding.tvSwipeDownAction.text =activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN", activity.getString(R.string.app))
                        }

                        // Clearing does not remove this gesture's APP, ACTIVITY, WEBSITE,
                        // CUSTOM_ACTION or FILES_NAME keys; only the type and label are reset
                        // here.
                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN", activity.getString(R.string.select_action))
                            binding.tvSwipeDownAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSwipeDownAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_WEBSITE", selectedName)
                            binding.tvSwipeDownAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN", activity.getString(R.string.website))
                        }



                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_CUSTOM_ACTION",selectedName)
                            binding.tvSwipeDownAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN", activity.getString(R.string.system))
                        }

                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_FILES_NAME", fileName)
                            }
                            binding.tvSwipeDownAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN", activity.getString(R.string.content))
                        }
                    }
                    // Swipe down suffix key; loadSavedActions reads it into swipeDownFileName.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_FILE_NAME", selectedName)
                }
            }
            activity.showAds=true
        } else {
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow as handleSingleTapResult, with keys spelled SWIPE_LEFT_AND_RIGHT and
     * tvSwipeLeftAndRightAction.
     */
    private fun handleSwipeLeftRightResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        // For example, code 5 with name N stores N under
        // ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_CUSTOM_ACTION, the system string as the type and
        // N as the suffix, and shows system : N.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    AppPref.getInstance().setValue("RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    // There is no else branch: codes other than 1 to 6 fall through to the suffix
                    // write.
                    when (selectedAction) {
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_APP", launchUri)
                            }
                            binding.tvSwipeLeftAndRightAction.text =activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT", activity.getString(R.string.app))
                        }

                        6 -> {
                            // Clear marker for this gesture; an empty value is written rather than
                            // the key being removed.
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT", activity.getString(R.string.select_action))
                            binding.tvSwipeLeftAndRightAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSwipeLeftAndRightAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_WEBSITE", selectedName)
                            binding.tvSwipeLeftAndRightAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT", activity.getString(R.string.website))
                        }



                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_CUSTOM_ACTION",selectedName)
                            binding.tvSwipeLeftAndRightAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT", activity.getString(R.string.system))
                        }

                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_FILES_NAME", fileName)
                            }
                            binding.tvSwipeLeftAndRightAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT", activity.getString(R.string.content))
                        }
                    }
                    // This key matches the one loadSavedActions reads into swipeLeftRightFileName.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_FILE_NAME", selectedName)
                }
            }
            activity.showAds=true
        } else {
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow, for the swipe up and down keys and tvSwipeUpAndDownAction. Example: RESULT_OK
     * data with code 4 and no SELECTED_NAME stores 4 under
     * RIGHT_EDGE_SWIPE_UP_AND_DOWN_SELECTED_ACTION and nothing else. The label, type and suffix
     * keep their old values, and showAds becomes true.
     */
    private fun handleSwipeUpDownResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    AppPref.getInstance().setValue("RIGHT_EDGE_SWIPE_UP_AND_DOWN_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    when (selectedAction) {
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_APP", launchUri)
                            }
                            binding.tvSwipeUpAndDownAction.text =activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN", activity.getString(R.string.app))
                        }

                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN", activity.getString(R.string.select_action))
                            binding.tvSwipeUpAndDownAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSwipeUpAndDownAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_WEBSITE", selectedName)
                            binding.tvSwipeUpAndDownAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN", activity.getString(R.string.website))
                        }



                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_CUSTOM_ACTION",selectedName)
                            binding.tvSwipeUpAndDownAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN", activity.getString(R.string.system))
                        }

                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_FILES_NAME", fileName)
                            }
                            binding.tvSwipeUpAndDownAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN", activity.getString(R.string.content))
                        }
                    }
                    // This key matches swipeUpDownFileName in loadSavedActions.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_FILE_NAME", selectedName)
                }
            }
            // Set even in the case where only the code was saved.
            activity.showAds=true
        } else {
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }

    /**
     * Same flow, for the swipe down and up keys and tvSwipeDownAndUpAction. Example: data with no
     * SELECTED_ACTION and name N stores code 0, matches no branch and leaves the type and label. N
     * is still saved as the suffix, so a later start shows the old type : N.
     */
    private fun handleSwipeDownUpResult(activity: RightEdgeActivity, result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedAction = result.data?.getIntExtra("SELECTED_ACTION", 0)
                val selectedName = result.data?.getStringExtra("SELECTED_NAME")
                selectedAction?.let {
                    AppPref.getInstance().setValue("RIGHT_EDGE_SWIPE_DOWN_AND_UP_SELECTED_ACTION", selectedAction)
                }
                selectedName?.let {
                    when (selectedAction) {
                        1 -> {
                            val packageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            packageName?.let {
                                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                                val component = launchIntent?.component
                                val launchUri = Intent.makeRestartActivityTask(component).toUri(0)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_APP", launchUri)
                            }
                            binding.tvSwipeDownAndUpAction.text =activity.getString(R.string.app) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP", activity.getString(R.string.app))
                        }

                        6 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_CLEAR_ACTION", "")
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP", activity.getString(R.string.select_action))
                            binding.tvSwipeDownAndUpAction.text = activity.getString(R.string.select_action)
                        }

                        2 -> {
                            val activityPackageName = result.data?.getStringExtra("SELECTED_APP_PACKAGE_NAME")
                            activityPackageName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_ACTIVITY", selectedName)
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_PACKAGE_NAME", activityPackageName)
                            }
                            binding.tvSwipeDownAndUpAction.text = activity.getString(R.string.activity) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP", activity.getString(R.string.activity))
                        }

                        4 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_WEBSITE", selectedName)
                            binding.tvSwipeDownAndUpAction.text = activity.getString(R.string.website) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP", activity.getString(R.string.website))
                        }



                        5 -> {
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_CUSTOM_ACTION",selectedName)
                            binding.tvSwipeDownAndUpAction.text = activity.getString(R.string.system) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP", activity.getString(R.string.system))
                        }

                        3 -> {
                            val fileName = result.data?.getStringExtra("SELECTED_FILE_NAME")
                            fileName?.let {
                                AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_FILES_NAME", fileName)
                            }
                            binding.tvSwipeDownAndUpAction.text = activity.getString(R.string.content) + " : " + selectedName
                            AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP", activity.getString(R.string.content))
                        }
                    }
                    // Written with code 0 too, which is how a result without a code changes only
                    // the suffix.
                    AppPref.getInstance().setValue("ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_FILE_NAME", selectedName)
                }
            }
            activity.showAds=true
        } else {
            // A cancelled selection without data leaves showAds false. The next back press here
            // then shows no interstitial and returns IS_SHOW_ADS true to the caller.
            result.data?.let { activity.showAds = it.getBooleanExtra("IS_SHOW_ADS", false) }
        }
    }
    /**
     * Both toolbar icons and all nine rows go to onClick; a view bound here without a branch there
     * does nothing.
     */
    private fun bindClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.toolbar.ivSettings.setOnClickListener(this)
        binding.layoutSingleTap.setOnClickListener(this)
        binding.layoutDoubleTap.setOnClickListener(this)
        binding.layoutLongPress.setOnClickListener(this)
        binding.layoutSwipeLeft.setOnClickListener(this)
        binding.layoutSwipeUp.setOnClickListener(this)
        binding.layoutSwipeDown.setOnClickListener(this)
        binding.layoutSwipeLeftAndRight.setOnClickListener(this)
        binding.layoutSwipeUpAndDown.setOnClickListener(this)
        binding.layoutSwipeDownAndUp.setOnClickListener(this)
    }

    /**
     * Each type defaults to the select_action string and each name to empty, so an unset gesture
     * shows just select_action. The as String casts rely on getString returning the non-null
     * default for missing keys. Example: a type saved as the website string with name N shows
     * website : N.
     */
    private fun loadSavedActions() {
        singleTapAction =
            AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SINGLE_TAP", getString(R.string.select_action)) as String
        // The name key read here is the _FILE_NAME one each handler writes with the display name,
        // not the _FILES_NAME one holding a selected file.
        singleTapFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SINGLE_TAP_FILE_NAME", "") as String
        doubleTapAction =
            AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_DOUBLE_TAP", getString(R.string.select_action)) as String
        doubleTapFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_DOUBLE_TAP_FILE_NAME", "") as String
        longPressAction = AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_LONG_PRESS", getString(R.string.select_action)) as String
        longPressFileName = AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_LONG_PRESS_FILE_NAME", "") as String

        swipeLeftAction =
            AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SWIPE_LEFT", getString(R.string.select_action)) as String
        swipeLeftFileName =
            AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SWIPE_LEFT_FILE_NAME", "") as String
        swipeDownAction = AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SWIPE_DOWN", getString(R.string.select_action)) as String
        swipeDownFileName = AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SWIPE_DOWN_FILE_NAME", "") as String
        swipeUpAction = AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SWIPE_UP", getString(R.string.select_action)) as String
        swipeUpFileName = AppPref.getInstance().sharedPreferences.getString("ACTION_RIGHT_EDGE_SWIPE_UP_FILE_NAME", "") as String
        // The paired-swipe keys spell AND in full, matching the keys their handlers write.
        swipeLeftRightAction = AppPref.getInstance().sharedPreferences.getString(
            "ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT",
            getString(R.string.select_action)
        ) as String
        swipeLeftRightFileName =
            AppPref.getInstance().sharedPreferences.getString(
                "ACTION_RIGHT_EDGE_SWIPE_LEFT_AND_RIGHT_FILE_NAME",
                ""
            ) as String
        swipeUpDownAction = AppPref.getInstance().sharedPreferences.getString(
            "ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN",
            getString(R.string.select_action)
        ) as String
        swipeUpDownFileName =
            AppPref.getInstance().sharedPreferences.getString(
                "ACTION_RIGHT_EDGE_SWIPE_UP_AND_DOWN_FILE_NAME",
                ""
            ) as String
        swipeDownUpAction = AppPref.getInstance().sharedPreferences.getString(
            "ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP",
            getString(R.string.select_action)
        ) as String
        swipeDownUpFileName =
            AppPref.getInstance().sharedPreferences.getString(
                "ACTION_RIGHT_EDGE_SWIPE_DOWN_AND_UP_FILE_NAME",
                ""
            ) as String

        // Set texts
        binding.tvSingleTapAction.text =
            if (!singleTapFileName.isNullOrBlank()) "$singleTapAction : $singleTapFileName" else singleTapAction
        // In every label, isNullOrBlank treats a name of only spaces like an empty one and shows
        // the bare type.
        binding.tvDoubleTapAction.text =
            if (!doubleTapFileName.isNullOrBlank()) "$doubleTapAction : $doubleTapFileName" else doubleTapAction
        binding.tvLongPressAction.text =
            if (!longPressFileName.isNullOrBlank()) "$longPressAction : $longPressFileName" else longPressAction
        binding.tvSwipeUpAction.text =
            if (!swipeUpFileName.isNullOrBlank()) "$swipeUpAction : $swipeUpFileName" else swipeUpAction
        binding.tvSwipeLeftAction.text =
            if (!swipeLeftFileName.isNullOrBlank()) "$swipeLeftAction : $swipeLeftFileName" else swipeLeftAction
        binding.tvSwipeDownAction.text =
            if (!swipeDownFileName.isNullOrBlank()) "$swipeDownAction : $swipeDownFileName" else swipeDownAction
        binding.tvSwipeLeftAndRightAction.text =
            if (!swipeLeftRightFileName.isNullOrBlank()) "$swipeLeftRightAction : $swipeLeftRightFileName" else swipeLeftRightAction
        binding.tvSwipeUpAndDownAction.text =
            if (!swipeUpDownFileName.isNullOrBlank()) "$swipeUpDownAction : $swipeUpDownFileName" else swipeUpDownAction
        binding.tvSwipeDownAndUpAction.text =
            if (!swipeDownUpFileName.isNullOrBlank()) "$swipeDownUpAction : $swipeDownUpFileName" else swipeDownUpAction
    }

    /**
     * The settings icon is made visible with its own image and background; its click goes to
     * openGestureSettings.
     */
    private fun setupHeader() {
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbar.tvTitle.text = getString(R.string.right_edge)
        binding.toolbar.ivSettings.visibility = View.VISIBLE
        binding.toolbar.ivSettings.setImageResource(R.drawable.ic_settings)
        binding.toolbar.ivSettings.background = ContextCompat.getDrawable(this, R.drawable.background_gesture_icon)
    }

    override fun getListener(): ActivityCallbacks = this

    /**
     * Shows the interstitial only when showAds is true, then flips the flag and returns the new
     * value as IS_SHOW_ADS with RESULT_CANCELED. Example: true shows an ad here and sends false,
     * so ManageGestureActivity.onAdsResult, which ignores the result code, stops its own
     * interstitial. False shows none here and sends true, letting the caller show one.
     */
    override fun isBackHandled(): Boolean {
        if(showAds){
            AdHelper.showInterstitial(this)
        }
        showAds=showAds.not()
        val intent = Intent()
        intent.putExtra("IS_SHOW_ADS",showAds)
        setResult(Activity.RESULT_CANCELED,intent)
        return true
    }

    /**
     * Every row sets showAds false before launching, so a selector that returns nothing leaves the
     * ad off for the next back press. A selection turns it back on in that row's handler.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.toolbar.ivBack -> onBackPressedDispatcher.onBackPressed()
            binding.toolbar.ivSettings -> openGestureSettings()

            binding.layoutSingleTap -> {
                showAds=false
                // The let only checks that the launcher is set; the field itself is passed on.
                singleTapLauncher?.let {
                launchGestureActivity(
                    singleTapLauncher,
                    binding.tvSingleTap
                )
            } }

            binding.layoutDoubleTap -> {
                showAds=false
                doubleTapLauncher?.let {
                launchGestureActivity(
                    doubleTapLauncher,
                    binding.tvDoubleTap
                )
            } }

            binding.layoutLongPress -> {
                showAds=false
                longPressLauncher?.let {
                launchGestureActivity(
                    longPressLauncher,
                    binding.tvLongPress
                )
            } }

            binding.layoutSwipeLeft -> {
                showAds=false
                swipeLeftLauncher?.let {
                launchGestureActivity(
                    swipeLeftLauncher,
                    binding.tvSwipeLeft
                )
            } }

            binding.layoutSwipeUp -> {
                showAds=false
                swipeUpLauncher?.let {
                launchGestureActivity(
                    swipeUpLauncher,
                    binding.tvSwipeUp
                )
            } }

            binding.layoutSwipeDown -> {
                showAds=false
                swipeDownLauncher?.let {
                launchGestureActivity(
                    swipeDownLauncher,
                    binding.tvSwipeDown
                )
            } }
            // Combined swipes use launchers named without AND, while their keys and views spell it
            // out.
            binding.layoutSwipeLeftAndRight -> {
                showAds=false
                swipeLeftRightLauncher?.let {
                launchGestureActivity(
                    swipeLeftRightLauncher,
                    binding.tvSwipeLeftAndRight
                )
            } }
            binding.layoutSwipeUpAndDown -> {
                showAds=false
                swipeUpDownLauncher?.let {
                launchGestureActivity(
                    swipeUpDownLauncher,
                    binding.tvSwipeUpAndDown
                )
            } }
            binding.layoutSwipeDownAndUp -> {
                showAds=false
                swipeDownUpLauncher?.let {
                launchGestureActivity(
                    swipeDownUpLauncher,
                    binding.tvSwipeDownAndUp
                )
            } }
        }
    }

    /**
     * Marks the settings screen with IS_COME_FROM_RIGHT_EDGE_SETTINGS true and starts it through
     * launchActivity; none of this class's result handlers is tied to it.
     */
    private fun openGestureSettings() {
        val intent = Intent(this, EdgeSettingsActivity::class.java)
        intent.putExtra("IS_COME_FROM_RIGHT_EDGE_SETTINGS",true)
        launchActivity(intent)
    }

    /**
     * GESTURE_TYPE carries the row title's visible text rather than a code, so the selector
     * receives whatever that title text is.
     */
    private fun launchGestureActivity(
        launcher: ActivityResultLauncher<Intent>?,
        gestureTextView: AppCompatTextView
    ) {
        val intent = Intent(this, GestureActionSelectionActivity::class.java).apply {
            putExtra("GESTURE_TYPE", gestureTextView.text.toString())
        }
        // Does nothing when the launcher is null; the rows pass launchers that init has already
        // set.
        launcher?.launch(intent)
    }

    /**
     * Requests both ads again whenever the callback reports completion.
     */
    override fun onComplete() {
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this,binding.adLayout.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Overlays are refreshed whenever this screen leaves or regains the foreground, which includes
     * every trip to the selector or settings screen.
     */
    override fun onPause() {
        OverlayUtils.refreshOverlay(this)
        super.onPause()
    }

    override fun onResume() {
        OverlayUtils.refreshOverlay(this)
        super.onResume()
    }
}
