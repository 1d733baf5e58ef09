package app.settings

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.binding.FragmentEdgeSettingsBinding
import app.binding.ThumbBinding
import com.common.module.storage.AppPref
import com.quaroria.edgegesture.activities.EdgeSettingsActivity
import com.quaroria.edgegesture.utils.StartPointSeekBar

/**
 * One page of the edge settings: shows and stores the settings of one edge (0 left, 1 right,
 * 2 bottom). Every change is stored at once and then announced to the service with the edge's
 * overlay broadcast, which rebuilds that edge's bar from the stored settings.
 *
 * Stored values: the seekbars as Int (thickness, length and swipe threshold 0..100, offsets
 * -50..50 around the middle), the colours as "#RRGGBB" Strings, the switches and check boxes as
 * Boolean (the bottom edge's keyboard choice: true hides the bar, false lets the keyboard overlap it).
 */
class EdgeSettingsFragment : Fragment() {

    private lateinit var binding: FragmentEdgeSettingsBinding
    private var position = 0
    private val edge get() = EDGES[position]
    private val pref get() = AppPref.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        position = requireArguments().getInt(ARG_POSITION)
        binding = FragmentEdgeSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isBottom = edge == "BOTTOM"
        with(binding) {
            // The bottom edge is horizontal: it shows the horizontal controls and the keyboard
            // choice; the side edges show the vertical ones.
            val sideViews = listOf(tvThickness, sbThickness, tvThicknessMinimumPercent, tvThicknessMaximumPercent,
                tvVerticalOffset, sbVerticalOffset, tvVerticalOffsetMinimumPercent, tvVerticalOffsetMaximumPercent,
                tvVerticalLength, sbVerticalLength, tvVerticalLengthMinimumPercent, tvVerticalLengthMaximumPercent)
            val bottomViews = listOf(viewAboveHorizontalThickness, tvHorizontalThickness, sbHorizontalThickness,
                tvHorizontalThicknessMinimumPercent, tvHorizontalThicknessMaximumPercent, tvHorizontalOffset,
                sbHorizontalOffset, tvHorizontalOffsetMinimumPercent, tvHorizontalOffsetMaximumPercent,
                tvHorizontalLength, sbHorizontalLength, tvHorizontalLengthMinimumPercent,
                tvHorizontalLengthMaximumPercent, llOnKeyboard, viewEight)
            (if (isBottom) sideViews else bottomViews).forEach { it.visibility = View.GONE }

            bindSeekBar(if (isBottom) sbHorizontalThickness else sbThickness, "SET_VALUE_OF_${edge}_THICKNESS_SEEKBAR", 30)
            val direction = if (isBottom) "HORIZONTAL" else "VERTICAL"
            sbVerticalOffset.setRange(-50, 50)
            sbHorizontalOffset.setRange(-50, 50)
            bindSeekBar(if (isBottom) sbHorizontalOffset else sbVerticalOffset, "SET_VALUE_OF_${edge}_${direction}_OFFSET_SEEKBAR", 0)
            bindSeekBar(if (isBottom) sbHorizontalLength else sbVerticalLength, "SET_VALUE_OF_${edge}_${direction}_LENGTH_SEEKBAR", 50)
            bindSeekBar(sbSwipeThreshold, "SET_VALUE_OF_${edge}_SWIPE_THRESHOLD_SEEKBAR", 50)

            swEdgeBar.isChecked = pref.getValue("IS_${edge}_EDGE_BAR_VISIBLE", true)
            swEdgeBar.setOnCheckedChangeListener { _, checked -> store("IS_${edge}_EDGE_BAR_VISIBLE", checked) }
            cbDisableOnHome.isChecked = pref.getValue("ACTION_${edge}_EDGE_DISABLE_ON_HOME", false)
            cbDisableOnHome.setOnCheckedChangeListener { _, checked -> store("ACTION_${edge}_EDGE_DISABLE_ON_HOME", checked) }
            cbDisableOnTheSystemUi.isChecked = pref.getValue("ACTION_${edge}_EDGE_DISABLE_ON_SYSTEM_UI", false)
            cbDisableOnTheSystemUi.setOnCheckedChangeListener { _, checked ->
                store("ACTION_${edge}_EDGE_DISABLE_ON_SYSTEM_UI", checked)
            }
            if (isBottom) bindKeyboardChoice()

            bindColor(ivBarColor, "SET_VALUE_OF_${edge}_EDGE_BAR_COLOR", "#7B9CFF")
            bindColor(ivBackgroundColor, "SET_VALUE_OF_${edge}_EDGE_ICON_BACKGROUND_COLOR", "#8FACFF")
            bindColor(ivForegroundColor, "SET_VALUE_OF_${edge}_EDGE_ICON_FOREGROUND_COLOR", "#FFFFFF")

            // The arrows open and close their sections.
            ivExpand.setOnClickListener { toggle(rlEdgeInsideSetting) }
            ivEdgeStyleGo.setOnClickListener { toggle(rlEdgeStyleInsideSetting) }
            ivEdgeControlExpand.setOnClickListener { toggle(rlEdgeControlInside) }
            ivOnKeyboardGo.setOnClickListener { toggle(rbHide, rbOverlapped) }
            rlDisableOnTheseApps.setOnClickListener { (activity as? EdgeSettingsActivity)?.openAppAtPosition(position) }
        }
    }

    /**
     * Shows the stored value on the seekbar and its thumb, then stores every change.
     */
    private fun bindSeekBar(seekBar: SeekBar, key: String, default: Int) {
        val stored: Int = pref.getValue(key, default)
        if (seekBar is StartPointSeekBar) seekBar.value = stored else seekBar.progress = stored
        showOnThumb(seekBar, stored)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = if (seekBar is StartPointSeekBar) seekBar.value else progress
                showOnThumb(seekBar, value)
                store(key, value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Draws layout_thumb with the value in it and uses the picture as the seekbar's thumb.
     */
    private fun showOnThumb(seekBar: SeekBar, value: Int) {
        val thumb = ThumbBinding.inflate(layoutInflater, null, false)
        thumb.progressText.text = value.toString()
        val root = thumb.root
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(root.measuredWidth.coerceAtLeast(1), root.measuredHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        seekBar.thumb = BitmapDrawable(resources, bitmap)
    }

    /**
     * A tap on the swatch moves the colour on to the next one of COLORS.
     */
    private fun bindColor(swatch: ImageView, key: String, default: String) {
        swatch.setBackgroundColor(Color.parseColor(pref.getValue(key, default)))
        swatch.setOnClickListener {
            val next = COLORS[(COLORS.indexOf(pref.getValue(key, default)) + 1) % COLORS.size]
            swatch.setBackgroundColor(Color.parseColor(next))
            store(key, next)
        }
    }

    /**
     * The bottom edge's keyboard choice: Hide (true) or Overlapped (false).
     */
    private fun bindKeyboardChoice() = with(binding) {
        val hide: Boolean = pref.getValue("ACTION_BOTTOM_EDGE_DISABLE_ON_KEYBOARD", false)
        rbHide.isChecked = hide
        rbOverlapped.isChecked = !hide
        tvOnKeyboardSelected.text = if (hide) rbHide.text else rbOverlapped.text
        rbHide.setOnClickListener { chooseKeyboard(true) }
        rbOverlapped.setOnClickListener { chooseKeyboard(false) }
    }

    private fun chooseKeyboard(hide: Boolean) = with(binding) {
        rbHide.isChecked = hide
        rbOverlapped.isChecked = !hide
        tvOnKeyboardSelected.text = if (hide) rbHide.text else rbOverlapped.text
        store("ACTION_BOTTOM_EDGE_DISABLE_ON_KEYBOARD", hide)
    }

    private fun toggle(vararg views: View) {
        views.forEach { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }

    /**
     * Stores the value, then tells the service to rebuild this edge's bar, sending the edge's
     * stored on/off state along.
     */
    private fun store(key: String, value: Any) {
        pref.setValue(key, value)
        val intent = Intent("action.${edge.lowercase()}.edge.overlay.view.state")
        intent.putExtra("${edge}_EDGE_OVERLAY_VIEW_VISIBILITY", pref.getValue("IS_${edge}_EDGE_VIEW_VISIBLE", false))
        requireContext().sendBroadcast(intent)
    }

    companion object {
        private const val ARG_POSITION = "POSITION"
        private val EDGES = arrayOf("LEFT", "RIGHT", "BOTTOM")
        private val COLORS = listOf("#7B9CFF", "#8FACFF", "#FFFFFF", "#000000", "#F44336", "#4CAF50", "#FFC107")

        /**
         * The page for the pager position: 0 left, 1 right, 2 bottom.
         */
        fun newInstance(position: Int, context: Context): EdgeSettingsFragment {
            return EdgeSettingsFragment().apply {
                arguments = Bundle().apply { putInt(ARG_POSITION, position) }
            }
        }
    }
}
