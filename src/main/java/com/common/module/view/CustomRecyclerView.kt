package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.edgegesture.R

/**
 * A RecyclerView that gives way to an empty view: while its adapter holds no item the empty view
 * shows and the list hides, otherwise the list shows and the empty view hides. It follows every
 * change the adapter reports.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyState()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyState()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyState()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        updateEmptyState()
    }

    /**
     * The view shown in place of the list while the adapter is empty (or not set yet).
     */
    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        updateEmptyState()
    }

    /**
     * Fills the empty view: its tvEmptyTitle gets the title and its ivEmptyImage the image, which
     * is hidden instead when hideImage is true.
     */
    fun setEmptyData(title: String, imageRes: Int, hideImage: Boolean) {
        val view = emptyView ?: return
        view.findViewById<TextView>(R.id.tvEmptyTitle)?.text = title
        view.findViewById<ImageView>(R.id.ivEmptyImage)?.apply {
            setImageResource(imageRes)
            visibility = if (hideImage) View.GONE else View.VISIBLE
        }
    }

    private fun updateEmptyState() {
        val view = emptyView ?: return
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        view.visibility = if (isEmpty) View.VISIBLE else View.GONE
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
