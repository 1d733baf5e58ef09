package app.dialogs

import android.content.Context
import com.common.module.storage.AppPref

/**
 * Keeps the ad data JSON that the ad-data server sent last, for DemoActivity.
 */
object AdDataStorage {
    private const val AD_DATA_KEY = "AD_DATA_RESPONSE"

    @JvmStatic
    fun readAdData(context: Context): String =
        AppPref.getInstance().sharedPreferences.getString(AD_DATA_KEY, "") ?: ""

    fun saveAdData(context: Context, json: String) {
        AppPref.getInstance().setValue(AD_DATA_KEY, json)
    }
}
