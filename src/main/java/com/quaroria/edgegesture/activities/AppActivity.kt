/*
 * Shows the device's launcher apps in two modes: picking apps for one screen edge, saved to
 * preferences, or picking a single app returned to the caller. onCreate runs init, which reads the
 * launch extras and preloads saved package names into selectedList, then calls loadApps. loadApps
 * builds appList on the IO scope and switches to Main to sort it, mark saved entries, attach the
 * adapter and load ads. Taps come back through onActionChosen, Save writes selectedList under the
 * key for viewPagerPosition, and the scope is cancelled in onDestroy.
 */
package com.quaroria.edgegesture.activities

import app.adapter.ActionCallback
import app.adapter.AppSelectAdapter
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.R
import app.binding.ActivityAppBinding
import com.quaroria.edgegesture.datalayers.model.AppsModel
import app.interfaces.ActivityCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialogs.AppConstants
import app.dialogs.DialogsKt.createBaseDialog
import utils.hideKeyboard
import utils.loadBanner
import utils.loadInterstitial
import utils.showInterstitial
import utils.updateStatusBar
import java.util.Locale

class AppActivity : BaseActivity<ActivityAppBinding>(ActivityAppBinding::inflate), ActivityCallbacks,
    View.OnClickListener, ActionCallback {
    private var loadingDialog: Dialog? = null
    /**
     * True only when the launch intent sets IS_COME_FROM_EDGE_SETTING; it switches onActionChosen
     * between toggling selections and returning one app as the result.
     */
    private var fromEdgeSetting = false
    /**
     * 0, 1 or 2 choose the LEFT, RIGHT or BOTTOM preference key in init and on Save; it stays 0
     * unless fromEdgeSetting is true.
     */
    private var viewPagerPosition = 0
    /**
     * Starts at selectedList.size once loading finishes, so saved packages that no longer resolve
     * to a launcher app still count toward it.
     */
    private var selectedCount = 0

    // Set when apps were already saved for the current edge
    private var hasSavedApps = false

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Package names for the current edge, loaded in init before loadApps runs and saved joined
     * with commas.
     */
    private val selectedList = ArrayList<String>()
    private var appsAdapter: AppSelectAdapter? = null
    /**
     * Filled on the IO thread and only sorted, marked and handed to the adapter once loading has
     * switched to the Main thread.
     */
    private val appList = ArrayList<AppsModel>()

    private fun loadApps() {
        loadingDialog = createBaseDialog(this)
        loadingDialog?.show()
        scope.launch {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            val resolveInfoList =
                packageManager?.queryIntentActivities(intent, PackageManager.GET_META_DATA) as List<ResolveInfo>
            for (resolveInfo in resolveInfoList) {
                val packageInfo = packageManager?.getPackageInfo(
                    resolveInfo.activityInfo.packageName,
                    PackageManager.GET_PERMISSIONS
                )
                // A null result ends the whole coroutine rather than skipping this entry, so the
                // Main-thread block below does not run.
                if (packageInfo == null) {
                    return@launch
                }
                val appPackageName = resolveInfo.activityInfo.packageName
                // Leaves out this app's own package and the package from
                // AppConstants.getBasePackage().
                if (packageName != appPackageName && appPackageName != AppConstants.getBasePackage()) {
                    var appName = resolveInfo.activityInfo.applicationInfo.loadLabel(packageManager).toString()
                    // Drops a trailing '#', e.g. "Notes#" becomes "Notes".
                    if (appName.endsWith("#")) {
                        appName = appName.dropLast(1)
                    }
                    val appIcon =
                        resolveInfo.activityInfo.applicationInfo.loadIcon(packageManager)

                    val app = AppsModel(appName, appPackageName, appIcon, false)

                    appList.add(app)
                }
            }

            // Switch to Main thread to update the UI
            withContext(Dispatchers.Main) {

                // Sorts by the lowercased name in the default locale, so "apple" comes before
                // "Zoom" although 'Z' sorts before 'a' in plain string order.
                if (appList.size > 1) {
                    appList.sortWith { e1, e2 ->
                        compareValues(
                            e1.appName.lowercase(Locale.getDefault()),
                            e2.appName.lowercase(Locale.getDefault())
                        )
                    }
                }

                // Marks every listed app whose package is in the saved list; a package listed
                // twice has both of its entries marked.
                for (app in appList) {
                    for (savedPackage in selectedList) {
                        if (app.appPackageName == savedPackage) {
                            app.isSelected = true
                        }
                    }
                }
                selectedCount = selectedList.size
                appsAdapter = AppSelectAdapter(appList, this@AppActivity, fromEdgeSetting)
                binding.rvApps.adapter = appsAdapter
                // A zero change duration stops rows from cross-fading each time setItemSelected
                // refreshes them.
                binding.rvApps.itemAnimator?.changeDuration = 0L
                binding.rvApps.setEmptyView(findViewById(R.id.llEmptyViewMain))
                binding.rvApps.setEmptyData(
                    "No Apps Found",
                    R.drawable.ic_application,
                    false
                )
                findViewById<TextView>(R.id.tvEmptyTitle).setTextColor(
                    resources.getColor(R.color.white)
                )
                // Dismissed only after the adapter is attached, so the dialog covers the empty
                // list while loading runs.
                loadingDialog?.dismiss()

                this@AppActivity.loadInterstitial()
                this@AppActivity.loadBanner(binding.adLayout.adContainer)
            }
        }
    }

    override fun getListener(): ActivityCallbacks {
        return this
    }

    /**
     * While search is open, back only closes it and returns false; clearing the text fires the
     * TextWatcher, which restores the unfiltered list. Otherwise it shows an interstitial and
     * returns true.
     */
    override fun isBackHandled(): Boolean {
        return if (binding.toolbar.edtSearch.visibility == View.VISIBLE) {
            this.hideKeyboard(binding.toolbar.edtSearch)
            binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
            binding.toolbar.ivSearch.visibility = View.VISIBLE
            binding.toolbar.ivSearch.background = ContextCompat.getDrawable(
                this@AppActivity, R.drawable.background_gesture_icon
            )
            binding.toolbar.edtSearch.visibility = View.GONE
            binding.toolbar.edtSearch.text?.clear()
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.toolbar.tvTitle.text = getString(R.string.application)
            false

        } else {
            this.showInterstitial()
            true
        }
    }

    /**
     * Edge mode indexes appList directly, while picker mode reads the adapter's filteredApps; init
     * makes the search icon visible only in picker mode.
     */
    override fun onActionChosen(
        position: Int,
        appName: String,
        appPackageName: String,
        selected: Boolean
    ) {
        if (fromEdgeSetting) {
            // Flips the row's state and keeps selectedCount and selectedList in step with it, so
            // Save writes exactly the rows shown as selected.
            if (appList[position].isSelected) {
                selectedCount--
                appList[position].isSelected = false
                selectedList.remove(appList[position].appPackageName)

            } else {
                selectedCount++
                appList[position].isSelected = true
                selectedList.add(appList[position].appPackageName)
            }

            appsAdapter?.setItemSelected(position, appList[position].isSelected)
            // Save stays visible after every app is deselected if the edge already had saved apps,
            // so that list can be cleared. For example, with "a,b" saved, deselecting both gives a
            // count of 0 with hasSavedApps true, and Save then writes "".
            if (selectedCount == 0 && !hasSavedApps) {
                binding.btnSave.visibility = View.GONE
            } else {
                binding.btnSave.visibility = View.VISIBLE
            }

        } else {
            // Picker mode returns the tapped app's name and package as result extras and closes
            // the screen at once.
            val intent = Intent()
            intent.putExtra(
                "SELECTED_NAME",
                appsAdapter?.filteredApps?.get(position)?.appName
            )
            intent.putExtra(
                "SELECTED_APP_PACKAGE_NAME",
                appsAdapter?.filteredApps?.get(position)?.appPackageName
            )
            setResult(RESULT_OK, intent)
            finish()

        }
    }

    override fun onClick(view: View) {
        if (view == binding.toolbar.ivBack) {
            onBackPressedDispatcher.onBackPressed()

        } else if (view == binding.toolbar.ivSearch) {
            // The same icon both opens and closes search; opening it clears old text, focuses the
            // field and shows the keyboard.
            if (binding.toolbar.edtSearch.visibility == View.VISIBLE) {
                binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
                WindowInsetsControllerCompat(
                    window, window.decorView
                ).hide(WindowInsetsCompat.Type.ime())
                binding.toolbar.ivSearch.visibility = View.VISIBLE
                binding.toolbar.ivSearch.background = ContextCompat.getDrawable(
                    this@AppActivity, R.drawable.background_gesture_icon
                )
                binding.toolbar.edtSearch.visibility = View.GONE
            } else {
                binding.toolbar.ivBack.setImageResource(R.drawable.ic_close)
                binding.toolbar.edtSearch.visibility = View.VISIBLE
                binding.toolbar.edtSearch.requestFocus()
                WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.ime())
                binding.toolbar.tvTitle.visibility = View.GONE
                binding.toolbar.edtSearch.text?.clear()
                binding.toolbar.ivSearch.visibility = View.GONE
                binding.toolbar.ivSearch.background = null
            }
        } else if (view == binding.btnSave) {
            // A position outside 0 to 2 writes nothing, but the screen still finishes.
            when (viewPagerPosition) {
                0 -> AppPref.getInstance().setValue(
                    "LEFT_SELECTED_APPS",
                    selectedList.joinToString(",")
                )

                1 -> AppPref.getInstance().setValue(
                    "RIGHT_SELECTED_APPS",
                    selectedList.joinToString(",")
                )

                2 -> AppPref.getInstance().setValue(
                    "BOTTOM_SELECTED_APPS",
                    selectedList.joinToString(",")
                )


            }

            finish()
        }
    }

    /**
     * Loads the interstitial and banner again when this callback fires.
     */
    override fun onComplete() {
        this.loadInterstitial()
        this.loadBanner(binding.adLayout.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    override fun onPause() {
        updateStatusBar()
        super.onPause()
    }

    override fun onResume() {
        updateStatusBar()
        super.onResume()
    }

    override fun onDestroy() {
        // Stops a load still running, so it no longer reaches this screen's views.
        scope.cancel()
        super.onDestroy()
    }

    private fun init() {
        updateStatusBar()
        // Comparing with true turns a missing intent into false.
        fromEdgeSetting = intent?.getBooleanExtra(
            "IS_COME_FROM_EDGE_SETTING", false
        ) == true
        if (fromEdgeSetting) {
            // In picker mode the position stays 0, so the left edge's saved list is still loaded
            // into selectedList.
            viewPagerPosition = intent.getIntExtra("VIEWPAGER_POSITION", 0)
        }
        when (viewPagerPosition) {
            0 -> {
                val savedPackages =
                    AppPref.getInstance().sharedPreferences.getString(
                        "LEFT_SELECTED_APPS",
                        ""
                    ) as String
                // Needed because splitting an empty string on commas gives one empty element;
                // "a.b,c.d" splits into two package names.
                if (savedPackages.isNotEmpty()) {
                    selectedList.addAll(savedPackages.split(","))
                }
                if (selectedList.isNotEmpty()) {
                    hasSavedApps = true
                }
            }

            1 -> {
                val savedPackages =
                    AppPref.getInstance().sharedPreferences.getString(
                        "RIGHT_SELECTED_APPS",
                        ""
                    ) as String
                if (savedPackages.isNotEmpty()) {
                    selectedList.addAll(savedPackages.split(","))
                }
                if (selectedList.isNotEmpty()) {
                    hasSavedApps = true
                }

            }

            2 -> {
                val savedPackages =
                    AppPref.getInstance().sharedPreferences.getString(
                        "BOTTOM_SELECTED_APPS",
                        ""
                    ) as String
                if (savedPackages.isNotEmpty()) {
                    selectedList.addAll(savedPackages.split(","))
                }
                if (selectedList.isNotEmpty()) {
                    hasSavedApps = true
                }
            }

        }
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbar.tvTitle.text = getString(R.string.application)

        // Search is offered only in picker mode; init does not set the icon's visibility in edge
        // mode.
        if (!fromEdgeSetting) binding.toolbar.ivSearch.visibility = View.VISIBLE
        binding.toolbar.ivSearch.setImageResource(R.drawable.ic_search)
        binding.toolbar.ivSearch.background = ContextCompat.getDrawable(
            this@AppActivity, R.drawable.background_gesture_icon
        )


        binding.toolbar.ivBack.setOnClickListener(this)
        binding.toolbar.ivSearch.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)

        // loadApps runs before the watcher is added, and appsAdapter stays null until loading
        // ends, so text typed earlier is ignored by the safe call.
        loadApps()

        binding.toolbar.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke; the adapter's filteredApps then decides what the
                // picker-mode positions refer to.
                appsAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })


    }
}
