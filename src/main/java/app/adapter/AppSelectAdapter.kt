/*
 * Lists apps with name and icon, optionally marked selected or unselected, and narrows them with a
 * text filter. apps holds the full list and filteredApps the shown one; binding, counting, clicks
 * and selection changes all index filteredApps. Filter results hold the same model objects as
 * apps, so a selection set through setItemSelected stays on the model when the filter changes.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppItemBinding
import com.quaroria.edgegesture.R
import com.quaroria.edgegesture.datalayers.model.AppsModel
import java.util.Locale

class AppSelectAdapter(lstApps : ArrayList<AppsModel>, private val packageListener: ActionCallback, private val selectable : Boolean
                       , ) : RecyclerView.Adapter<AppSelectAdapter.AppSelectViewHolder>(),Filterable {
        private var apps = lstApps
    var filteredApps = apps

    /**
     * Reports the clicked position within the filtered list, with that app's name, package and
     * current selection, to the callback.
     */
    private fun onItemClick(position: Int, view: View) {
        packageListener.onActionChosen(
            position,
            filteredApps[position].appName,
            filteredApps[position].appPackageName,
            filteredApps[position].isSelected
        )
    }



    override fun onBindViewHolder(holder: AppSelectViewHolder, position: Int) {
        holder.binding.appName.text = filteredApps[position].appName
        holder.binding.appImage.setImageDrawable(filteredApps[position].appIcon)
        // The click uses the position from this bind, which indexes filteredApps as it stood then.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
        // When not selectable, imgStatus is left as the layout set it.
        if(selectable){

            if(filteredApps[position].isSelected){
                if(holder.binding.imgStatus.visibility == View.GONE){
                    holder.binding.imgStatus.visibility = View.VISIBLE
                }
                holder.binding.imgStatus.setImageResource(R.drawable.ic_app_selected)
            }else{

                if(holder.binding.imgStatus.visibility == View.GONE){
                    holder.binding.imgStatus.visibility = View.VISIBLE
                }
                holder.binding.imgStatus.setImageResource(R.drawable.ic_app_unselected)
            }
        }



    }

    override fun getFilter(): Filter {
        // A new Filter is made on each call.
        return object : Filter(){
            override fun performFiltering(key: CharSequence?): FilterResults {
                // Runs off the main thread, so the shown list is only replaced in publishResults.
                val filterResults = FilterResults()
                // An empty query shows the full list; otherwise both name and query are lowercased
                // and trimmed, so " Cam " matches "Camera".
                if(key.toString().isEmpty()){
                    filterResults.values = apps
                }else{
                    val matches = ArrayList<AppsModel>()
                    for(current in apps){
                        if(current.appName.lowercase(Locale.ROOT).trim().contains(key.toString().lowercase(Locale.ROOT).trim())){
                            matches.add(current)
                        }
                    }
                    filterResults.values = matches
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?, results: FilterResults?) {
                filteredApps = results?.values as ArrayList<AppsModel>
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        return filteredApps.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppSelectViewHolder {
        val binding = AppItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return AppSelectViewHolder(binding)
    }
    class AppSelectViewHolder(val binding : AppItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * position indexes filteredApps; the flag is set on the shared model and only that row is
     * rebound.
     */
    fun setItemSelected(position: Int, selected: Boolean) {
        filteredApps[position].isSelected = selected
        notifyItemChanged(position)
    }

}
