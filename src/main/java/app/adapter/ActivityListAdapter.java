/*
 * Shows a list of ActivityModel rows in a RecyclerView and reports the tapped row's model to an
 * ActivityClickListener. Each row is inflated from ItemActivityBinding and filled with the header
 * name, app icon and activity name of the model at its position. The adapter keeps the list
 * reference it was given rather than a copy, so the owner's later edits to that list reach the
 * adapter once RecyclerView is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemActivityBinding;

import com.quaroria.edgegesture.datalayers.model.ActivityModel;

import app.interfaces.ActivityClickListener;

import java.util.ArrayList;

public final class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ActivityViewHolder> {
    private final Context context;
    private ArrayList<ActivityModel> activities;
    private ActivityClickListener activityClickListener;

    public ActivityListAdapter(Context context, ArrayList<ActivityModel> activities, ActivityClickListener activityClickListener) {
        this.context = context;
        this.activities = activities;
        this.activityClickListener = activityClickListener;
    }

    public static final class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final ItemActivityBinding binding;

        public ActivityViewHolder(ItemActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemActivityBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item layout's params resolve against the RecyclerView, and
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ActivityViewHolder(ItemActivityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        final ActivityModel activity = this.activities.get(position);
        holder.getBinding().tvActivityHeader.setText(activity.getActivityHeaderName());
        holder.getBinding().ivAppIcon.setImageDrawable(activity.getAppIcon());
        holder.getBinding().tvActivityName.setText(activity.getActivityName());
        if (!this.activities.isEmpty()) {
            // The last row hides this view; all others show it
            if (this.activities.size() - 1 == position) {
                holder.getBinding().viewDivider.setVisibility(View.GONE);
            } else {
                holder.getBinding().viewDivider.setVisibility(View.VISIBLE);
            }
        }
        // Holders are recycled, so each bind sets a new listener that replaces the one left by the
        // row this holder showed before.
        holder.itemView.setOnClickListener(view -> onItemClicked(this, activity, view));
    }

    /**
     * Forwards a row click to onActivityClick with the model captured at bind time.
     */
    private static final void onItemClicked(ActivityListAdapter adapter, ActivityModel activity, View view) {
        adapter.activityClickListener.onActivityClick(activity);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on every call, so an empty list shows no rows and
        // no divider logic runs.
        return this.activities.size();
    }
}
