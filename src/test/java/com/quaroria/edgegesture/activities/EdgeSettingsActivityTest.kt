/*
 * Opens EdgeSettingsActivity with the extra each edge screen sends, then works the controls of the
 * tab it selects and checks what lands in preferences. The tabs are 0 for left, 1 for right and 2
 * for bottom. The page's views are bound from the pager fragment tagged "f" plus the position.
 */
package com.quaroria.edgegesture.activities

import android.content.Intent
import android.os.Looper
import app.binding.FragmentEdgeSettingsBinding
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.service.EdgeGestureService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EdgeSettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: EdgeSettingsActivity

    @Before
    fun setUp() {
        AppPref.initialize(app)
    }

    // Opens the screen with the extra an edge screen sends and returns the shown page's views.
    private fun open(extra: String, position: Int): FragmentEdgeSettingsBinding {
        val intent = Intent(app, EdgeSettingsActivity::class.java).putExtra(extra, true)
        activity = Robolectric.buildActivity(EdgeSettingsActivity::class.java, intent).setup().get()
        // Idling lets the pager attach its fragments; without it the tag lookup finds nothing and
        // the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return FragmentEdgeSettingsBinding.bind(activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView())
    }

    private fun pref() = AppPref.getInstance().sharedPreferences

    @Test
    fun rightEdgeExtraSelectsRightTab() {
        open("IS_COME_FROM_RIGHT_EDGE_SETTINGS", 1)
        assertEquals(1, activity.binding.tabLayout.selectedTabPosition)
        assertEquals(1, activity.binding.pager.currentItem)
    }

    @Test
    fun movingLeftThicknessStoresItAndTheLeftBarFollows() {
        // The service state and the left edge's visibility are stored before the service starts,
        // so that it starts with the left bar showing.
        AppPref.getInstance().setValue("ACTION_MAIN_SERVICE_STATE", true)
        AppPref.getInstance().setValue("IS_LEFT_EDGE_VIEW_VISIBLE", true)
        val service = Robolectric.setupService(EdgeGestureService::class.java)
        // Progress 100 is the full value: at density 2 the bar is 80 pixels wide.
        open("IS_COME_FROM_LEFT_EDGE_SETTINGS", 0).sbThickness.progress = 100
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, pref().getInt("SET_VALUE_OF_LEFT_THICKNESS_SEEKBAR", 0))
        // The full thickness is 40 dp
        assertEquals((40 * app.resources.displayMetrics.density).toInt(), service.leftBinding!!.viewLeft.layoutParams.width)
    }

    @Test
    fun switchingBarOffStoresIt() {
        // One click turns the bar off and stores false.
        open("IS_COME_FROM_LEFT_EDGE_SETTINGS", 0).swEdgeBar.performClick()
        assertFalse(pref().getBoolean("IS_LEFT_EDGE_BAR_VISIBLE", true))
    }

    @Test
    fun tickingDisableOnHomeStoresIt() {
        open("IS_COME_FROM_LEFT_EDGE_SETTINGS", 0).cbDisableOnHome.performClick()
        assertTrue(pref().getBoolean("ACTION_LEFT_EDGE_DISABLE_ON_HOME", false))
    }

    @Test
    fun disableOnTheseAppsOpensAppPickerForThatEdge() {
        // The bottom tab passes its position 2 on, with the flag that puts AppActivity in
        // edge-setting mode.
        open("IS_COME_FROM_BOTTOM_EDGE_SETTINGS", 2).rlDisableOnTheseApps.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AppActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("IS_COME_FROM_EDGE_SETTING", false))
        assertEquals(2, started.getIntExtra("VIEWPAGER_POSITION", -1))
    }
}
