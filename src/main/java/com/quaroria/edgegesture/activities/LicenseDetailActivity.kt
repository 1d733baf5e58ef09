package com.quaroria.edgegesture.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.interfaces.ActivityCallbacks
import app.binding.CommanActivityWebviewAllBinding
import com.quaroria.edgegesture.R
import app.dialogs.OverlayUtils

/**
 * LicenseDetailActivity shows the license credits from the HTML files in the app's assets.
 */
class LicenseDetailActivity :
    BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun init() {
        setUpToolbar()
        // The margins are raw pixels, not dp. The cast requires the parent layout to supply
        // MarginLayoutParams, and the params are assigned back so the new margins are applied.
        binding.wvAll.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).setMargins(20, 0, 20, 0)
        }.let { binding.wvAll.layoutParams = it }
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        loadLicensePages()
    }

    /**
     * Loads the local HTML files from the "assets" folder into the WebView.
     *
     * - Joins each `.html` file inside the "license" directory of assets, one after another, into
     *   one page.
     *
     * The page is loaded with the base URL "file:///android_asset/license/".
     *
     * This method also configures:
     * - Zoom controls
     * - Initial scale
     * - Wide viewport
     * - Overview mode
     *
     * A try-catch block is used to handle errors when accessing assets.
     */
    private fun loadLicensePages() {
        binding.wvAll.run {
            // true also deletes the WebView's disk cache, not only its memory cache.
            clearCache(true)
            settings.apply {
                builtInZoomControls = true
                // The value is a percentage, so 2 means a 2% starting zoom.
                setInitialScale(2) // Initial scale
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            try {
                // List files in the "license" folder inside assets
                assets.list("license")?.let {
                    val pages = StringBuilder()
                    it.forEach { fileName ->
                        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".html")) {
                            pages.append(assets.open("license/$fileName").bufferedReader().use { reader -> reader.readText() })
                        }
                    }
                    binding.wvAll.loadDataWithBaseURL("file:///android_asset/license/", pages.toString(), "text/html", "UTF-8", null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets up the toolbar UI:
     * - Sets the toolbar title
     * - Makes the settings icon visible and styles it
     * - Sets a click listener on the settings icon to go back to the previous screen
     */
    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        binding.ivSettings.apply {
            visibility = View.VISIBLE
            // Padding is in raw pixels.
            setPadding(25, 25, 25, 25)
            setOnClickListener(::onBackClick)
        }
    }

    // This activity is not attached to any presenter
    override fun getListener(): ActivityCallbacks? {
        // No callbacks are attached to this screen.
        return null
    }

    override fun isBackHandled(): Boolean {
        return true
    }

    /**
     * Called when the activity is first created.
     * Sets up the toolbar, the WebView and the top status bar color.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Removes any overlay left in the system when this activity goes into background.
     */
    override fun onPause() {
        // Overlays are removed both on pause and on resume, so none stays visible over this
        // screen.
        OverlayUtils.removeOverlay(this) // Clean up overlays if any
        super.onPause()
    }

    /**
     * Removes any overlay left in the system when this activity returns to foreground.
     */
    override fun onResume() {
        OverlayUtils.removeOverlay(this) // Ensure no leftover overlays are visible
        super.onResume()
    }
}
