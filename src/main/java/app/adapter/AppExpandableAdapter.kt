/*
 * Shows apps as expandable RecyclerView rows, each opening a nested list of that app's activities.
 * Rows bind from apps, while the filter searches filteredApps, which keeps the list given at
 * construction, and publishes matches into apps. Each new query therefore searches that full list,
 * not the last result. Child adapters are cached by row position and cleared on every published
 * result. Activity clicks from child lists return through this adapter to the listener passed in.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppExpandableBinding
import app.interfaces.ActivityClickListener
import com.quaroria.edgegesture.datalayers.model.ActivityModel
import com.quaroria.edgegesture.datalayers.model.AppWithActivityModel
import com.quaroria.edgegesture.R

class AppExpandableAdapter(private val context: Context, lstApp: ArrayList<AppWithActivityModel>, private var activityClickListener: ActivityClickListener) :
    RecyclerView.Adapter<AppExpandableAdapter.ExpandableViewHolder>(),ActivityClickListener,Filterable {
    /**
     * List the rows are bound from and counted by; replaced by setApps and by each published
     * filter result.
     */
    private var apps = lstApp
    /**
     * Starts as the same list object as apps and remains the search source, since publishResults
     * passes it back unchanged.
     */
    var filteredApps = lstApp
        private set
    /**
     * Filled lazily in onBindViewHolder, so a rebound row reuses its adapter instead of building a
     * new one.
     */
    var childAdapters: HashMap<Int, ActivityListAdapter> = HashMap()
        private set
    private val appFilter = object : Filter(){
        override fun performFiltering(key: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val matches = ArrayList<AppWithActivityModel>()
            // Case-insensitive substring match on the app name; an empty key matches every name.
            for(current in filteredApps){
                if(current.appName.contains(key.toString(), true)){
                    matches.add(current)
                }
            }
            filterResults.values = matches
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            // Positions change with the new list, so cached child adapters are dropped
            childAdapters.clear()
            setLists(results?.values as ArrayList<AppWithActivityModel>,filteredApps)
        }
    }

    /**
     * Child adapters get this adapter as their listener, so their clicks reach the outer listener
     * here.
     */
    override fun onActivityClick(activityModel: ActivityModel) {
        activityClickListener.onActivityClick(activityModel)
    }
    /**
     * Clears only the flags; the full refresh makes every bound row reapply GONE in
     * onBindViewHolder.
     */
    private fun collapseAll() {
        apps.forEach { it.isListViewVisible = false }
        notifyDataSetChanged()
    }

    fun setApps(lstApp: ArrayList<AppWithActivityModel>) {
        apps = lstApp
        notifyDataSetChanged()
    }
    private fun setLists(appList : ArrayList<AppWithActivityModel>, filteredList : ArrayList<AppWithActivityModel>){
        this@AppExpandableAdapter.apps = appList
        this@AppExpandableAdapter.filteredApps = filteredList
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return appFilter
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        val appWithActivityModel = apps[position]
        holder.binding.name.text = appWithActivityModel.appName
        holder.binding.toggleButton.setImageDrawable(appWithActivityModel.appIcon)
        // Rows whose app has no activities get no adapter and no cache entry.
        if(!childAdapters.containsKey(position)) {
            if(appWithActivityModel.lstActivity.isNotEmpty()) {
                val activityAdapter = ActivityListAdapter(context,appWithActivityModel.lstActivity,this)
                holder.binding.activityListview.adapter = activityAdapter
                childAdapters[position] = activityAdapter
            }
        }else{
            holder.binding.activityListview.adapter  = childAdapters[position]
        }
        if(appWithActivityModel.isListViewVisible){
            holder.binding.shortcutLayout.visibility = View.VISIBLE
            holder.binding.toggleExpand.setImageResource(R.drawable.ic_expandable_close)
        }

        else{
            holder.binding.shortcutLayout.visibility = View.GONE
            holder.binding.toggleExpand.setImageResource(R.drawable.ic_expandable_open)
        }
        // The listener captures the bound model, so a tap toggles that app.
        holder.itemView.setOnClickListener {
            toggleExpanded(appWithActivityModel,this,holder,it)
        }



    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        val binding = AppExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.activityListview.addOnItemTouchListener(NestedTouchListener())
        return ExpandableViewHolder(binding)
    }


    class ExpandableViewHolder(val binding : AppExpandableBinding) : RecyclerView.ViewHolder(binding.root)

    class NestedTouchListener() : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_MOVE) {
                // Upon a move event, tell the parent layout to not
                // intercept touch events in current hierarchy (child RecyclerView)
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }
    companion object{
        private fun toggleExpanded(appWithActivityModel: AppWithActivityModel,
                                   adapter: AppExpandableAdapter,
                                   holder : ExpandableViewHolder, view: View){
            // Taps are ignored while the activity count still reads the calculating text or the
            // app has no activities.
            if(appWithActivityModel.totalActivity != adapter.context.getString(R.string.calculating)
                && appWithActivityModel.lstActivity.isNotEmpty()){
                // The old state is saved before collapseAll clears it: tapping expanded row A
                // leaves it collapsed, while tapping B with A open collapses A and expands B.
                val wasExpanded = appWithActivityModel.isListViewVisible
                adapter.collapseAll()
                appWithActivityModel.isListViewVisible = !wasExpanded
                // Visibility is set at once on this holder; the refresh queued by collapseAll
                // rebinds from the flag set above.
                holder.binding.shortcutLayout.visibility = if (wasExpanded) View.GONE else View.VISIBLE

            }
        }
    }

}
