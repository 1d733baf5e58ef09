/*
 * Lets the user pick one exported activity of an installed launchable app and returns its class
 * name and package as the activity result. Loading runs in a coroutine on the IO dispatcher under
 * job: a first pass collects launcher apps into apps with placeholder text and sorts them by
 * label, a second pass fills each app's activity list and refreshes that row on the UI thread, and
 * a last step on Main hands the list to the adapter and shows search. The adapter must exist
 * before loading starts, because the load notifies it while running. Back presses go through
 * isBackHandled, which undoes one state per press.
 */
package com.quaroria.edgegesture.activities

import app.adapter.AppExpandableAdapter
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.interfaces.ActivityCallbacks
import app.interfaces.ActivityClickListener
import com.quaroria.edgegesture.R
import app.binding.ActivityOfAppsBinding
import com.quaroria.edgegesture.datalayers.model.ActivityModel
import com.quaroria.edgegesture.datalayers.model.AppWithActivityModel
import app.dialogs.AdHelper
import app.dialogs.OverlayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityOfAppsActivity : BaseActivity<ActivityOfAppsBinding>(ActivityOfAppsBinding::inflate), ActivityCallbacks,
    View.OnClickListener,
    ActivityClickListener {

    /**
     * Parent of every coroutine started through scope, so cancelling it stops the load, and
     * isBackHandled checks its children to tell whether a load is still running.
     */
    private val job = Job()
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * One shared empty list given to every app as a placeholder until the second pass replaces it
     * with that app's own list.
     */
    private val emptyActivities = ArrayList<ActivityModel>()
    private var adapter: AppExpandableAdapter? = null
    /**
     * Written from the IO coroutine and read by the adapter on the main thread; the same list
     * object is handed to the adapter in setupAdapter.
     */
    private var apps: ArrayList<AppWithActivityModel> = ArrayList()

    /**
     * Collapses every expanded app row and returns true only if at least one was expanded, so
     * callers refresh the adapter only when something changed. For example, with two rows expanded
     * both are cleared and the result is true; with none expanded nothing changes and the result
     * is false.
     */
    private fun hideAllAppLists(): Boolean {
        var anyHidden = false
        for (appWithActivityModel in apps) {
            if (appWithActivityModel.isListViewVisible) {
                anyHidden = true
                appWithActivityModel.isListViewVisible = false
            }
        }
        return anyHidden
    }

    private fun loadAppsWithActivities() {

        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE
        // Cleared before the coroutine starts, so a reload never appends to the rows of an earlier
        // load.
        this.apps.clear()
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        scope.launch {
            for (resolveInfo in packageManager.queryIntentActivities(intent, 0)) {
                // Checked per entry so that cancelling the job from isBackHandled stops the
                // enumeration part-way instead of scanning every launcher entry.
                if (!job.isActive) break
                val activityInfo = resolveInfo.activityInfo
                // Skips this app's own package and any package that has no launch intent.
                if (activityInfo.packageName != packageName && packageManager.getLaunchIntentForPackage(activityInfo.packageName) != null) {
                    var appName = activityInfo.applicationInfo.loadLabel(packageManager).toString()
                    // Drop the trailing "#" of labels marked with it
                    if (appName.endsWith("#")) {
                        appName = appName.substring(0, appName.length - 1)
                    }
                    apps.add(
                        AppWithActivityModel(
                            appName,
                            activityInfo.packageName,
                            activityInfo.loadIcon(packageManager),
                            getString(R.string.calculating),
                            emptyActivities,
                            false
                        )
                    )
                }
            }

            // Sorts by label using natural String order, which is case-sensitive, so "Zoo" sorts
            // before "apple".
            apps.sortWith { first: AppWithActivityModel, second: AppWithActivityModel ->
                compareValues(
                    first.appName,
                    second.appName
                )
            }

            // Second pass, indexed so each finished app updates only its own adapter row. After
            // cancellation the return only skips the current index, so the remaining entries are
            // passed over without work.
            apps.forEachIndexed { index: Int, appWithActivityModel: AppWithActivityModel ->

                if (!job.isActive) {
                    return@forEachIndexed
                }

                val packageInfo =
                    packageManager.getPackageInfo(appWithActivityModel.appPackageName, PackageManager.GET_ACTIVITIES)
                val activityModels = ArrayList<ActivityModel>()
                val activityInfos = packageInfo.activities
                if (activityInfos != null) {
                    for (availableActivity in activityInfos) {
                        // Keeps only activities that are exported and whose package has a launch
                        // intent.
                        if (packageManager.getLaunchIntentForPackage(availableActivity.packageName) != null && availableActivity.exported) {
                            activityModels.add(
                                ActivityModel(
                                    availableActivity.loadLabel(packageManager).toString(),
                                    availableActivity.name,
                                    availableActivity.packageName,
                                    availableActivity.loadIcon(packageManager)
                                )
                            )
                        }
                    }
                }

                // For example, an app with 3 matching activities gets "3 " followed by the
                // activity string resource.
                apps[index].totalActivity = activityModels.size.toString() + " " + getString(R.string.activity)
                apps[index].lstActivity = activityModels
                runOnUiThread {
                    adapter?.notifyItemChanged(index)
                }
            }

            // View changes must run on the main thread. The job is checked again because a cancel
            // may arrive between the second pass and this step.
            withContext(Dispatchers.Main) {

                if (!job.isActive) {
                    return@withContext
                }

                adapter?.setApps(apps)
                // The empty view is attached only after loading, so it does not show while the
                // list is still being built.
                binding.appsList.setEmptyView(findViewById(R.id.llEmptyViewMain))
                binding.appsList.setEmptyData("No Apps Found", R.drawable.ic_application, false)
                findViewById<TextView>(R.id.tvEmptyTitle).setTextColor(resources.getColor(R.color.white))
                binding.loadingAnimation.visibility = View.GONE
                binding.loadingText.visibility = View.GONE
                // Search appears only once loading is done, because the filter needs the full
                // list.
                binding.toolbar.ivSearch.visibility = View.VISIBLE
                AdHelper.loadBanner(this@ActivityOfAppsActivity, binding.adsLayout.adContainer)
            }
        }

    }

    private fun setClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.toolbar.ivSearch.setOnClickListener(this)
    }

    /**
     * Each text change passes the current text to the adapter's filter.
     */
    private fun setupSearchWatcher() {
        binding.toolbar.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter?.filter(s)
            }
        })
    }

    private fun setupAdapter() {
        adapter = AppExpandableAdapter(this, apps, this)
        binding.appsList.adapter = adapter
    }

    /**
     * The adapter is created before loadAppsWithActivities, because the load calls
     * notifyItemChanged on it.
     */
    private fun init() {
        AdHelper.loadInterstitial(this)
        setupToolbar()
        setupAdapter()
        setClickListeners()
        loadAppsWithActivities()
        setupSearchWatcher()
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbar.tvTitle.text = getString(R.string.activity)
        binding.toolbar.ivSearch.setImageResource(R.drawable.ic_search)
        binding.toolbar.ivSearch.background = ContextCompat.getDrawable(this, R.drawable.background_gesture_icon)
    }

    override fun getListener(): ActivityCallbacks {
        return this
    }

    /**
     * Handles one step per back press, in order: cancel a running load, close the search field,
     * collapse expanded rows, then leave. It returns false when it only closed search or collapsed
     * rows, and true when it cancelled the load or reached the last step.
     */
    override fun isBackHandled(): Boolean {

        // Cancel only while the loading coroutine is still running
        if (job.children.any { it.isActive }) {
            job.cancel()
            binding.loadingAnimation.visibility = View.GONE
            binding.loadingText.visibility = View.GONE
            AdHelper.showInterstitial(this)
            return true
        }

        // Closing search also clears its text, which triggers the filter with empty text.
        if (binding.toolbar.edtSearch.visibility == View.VISIBLE) {
            OverlayUtils.hideKeyboard(this, binding.toolbar.edtSearch)
            binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
            binding.toolbar.ivSearch.visibility = View.VISIBLE
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.toolbar.ivSearch.background = ContextCompat.getDrawable(this, R.drawable.background_gesture_icon)
            binding.toolbar.edtSearch.visibility = View.GONE
            binding.toolbar.edtSearch.text?.clear()
            return false
        }

        if (hideAllAppLists()) {
            adapter?.notifyDataSetChanged()
            return false
        }

        AdHelper.showInterstitial(this)
        return true
    }

    /**
     * Reports the chosen activity's class name and package to the caller through the result
     * intent, then closes this screen.
     */
    override fun onActivityClick(activityModel: ActivityModel) {
        val intent = Intent()
        intent.setAction(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setComponent(ComponentName(activityModel.activityPackageName, activityModel.activityName))
        intent.toUri(0)
        val result = Intent()
        result.putExtra("SELECTED_NAME", activityModel.activityName)
        result.putExtra("SELECTED_APP_PACKAGE_NAME", activityModel.activityPackageName)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * The back icon goes through the dispatcher, so it follows the same isBackHandled steps as the
     * system back button.
     */
    override fun onClick(view: View?) {

        if (view === binding.toolbar.ivBack) {
            onBackPressedDispatcher.onBackPressed()
        }

        if (view === binding.toolbar.ivSearch) {
            // A second tap closes the search field and hides the keyboard but leaves the typed
            // filter text in place.
            if (binding.toolbar.edtSearch.visibility == View.VISIBLE) {
                binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
                WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
                binding.toolbar.ivSearch.visibility = View.VISIBLE
                binding.toolbar.ivSearch.background = ContextCompat.getDrawable(this, R.drawable.background_gesture_icon)
                binding.toolbar.edtSearch.visibility = View.GONE

            } else {
                // Expanded rows are collapsed before search opens, and the adapter is refreshed
                // only if one was expanded.
                if (hideAllAppLists()) adapter?.notifyDataSetChanged()
                binding.toolbar.ivBack.setImageResource(R.drawable.ic_close)
                binding.toolbar.edtSearch.visibility = View.VISIBLE
                binding.toolbar.edtSearch.requestFocus()
                WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.ime())
                binding.toolbar.tvTitle.visibility = View.GONE
                binding.toolbar.edtSearch.text?.clear()
                binding.toolbar.ivSearch.visibility = View.GONE
                binding.toolbar.ivSearch.background = null
            }
        }
    }

    /**
     * Callback from the ActivityCallbacks listener returned by getListener; it loads a fresh
     * interstitial and banner.
     */
    override fun onComplete() {
        AdHelper.loadInterstitial(this)
        AdHelper.loadBanner(this, binding.adsLayout.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The overlay is refreshed before the activity pauses and again on resume.
     */
    override fun onPause() {
        OverlayUtils.refreshOverlay(this)
        super.onPause()
    }

    override fun onResume() {
        OverlayUtils.refreshOverlay(this)
        super.onResume()
    }

    override fun onDestroy() {
        // Stops a load still running, so it no longer reaches this screen's views.
        job.cancel()
        super.onDestroy()
    }
}
