package com.quaroria.edgegesture.activities

import android.content.Intent
import android.os.Bundle
import app.binding.ActivitySettingBinding
import app.dialogs.DialogsKt.showDialogForCheckUpdate
import app.interfaces.ActivityCallbacks
import com.quaroria.edgegesture.R

/**
 * The settings screen from the main toolbar: the licence credits and the update check.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.tvTitle.text = getString(R.string.settings)
        binding.toolbar.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvLicenseCredits.setOnClickListener {
            launchActivity(Intent(this, LicenseDetailActivity::class.java))
        }
        binding.tvCheckUpdate.setOnClickListener { showDialogForCheckUpdate(this) }
    }

    override fun getListener(): ActivityCallbacks? = null

    override fun isBackHandled(): Boolean = true
}
