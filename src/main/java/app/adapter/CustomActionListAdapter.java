/*
 * Lists custom action names in a RecyclerView and reports a tapped row by its index to a
 * CustomClickListener. Each row comes from ItemCustomActionBinding and shows only the name of the
 * model at its position. Because the listener receives an index rather than the model, the
 * receiver looks the action up in its own list, which is the same list object this adapter holds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCustomActionBinding;

import com.quaroria.edgegesture.datalayers.model.CustomActionModel;

import app.interfaces.CustomClickListener;

import java.util.ArrayList;

public final class CustomActionListAdapter extends RecyclerView.Adapter<CustomActionListAdapter.CustomActionViewHolder> {
    private final Context context;
    private final ArrayList<CustomActionModel> customActions;
    private final CustomClickListener customClickListener;

    public CustomActionListAdapter(Context context, ArrayList<CustomActionModel> customActions, CustomClickListener customClickListener) {
        this.context = context;
        this.customActions = customActions;
        this.customClickListener = customClickListener;
    }

    public static final class CustomActionViewHolder extends RecyclerView.ViewHolder {
        private final ItemCustomActionBinding binding;

        public CustomActionViewHolder(ItemCustomActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemCustomActionBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public CustomActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomActionViewHolder(ItemCustomActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CustomActionViewHolder holder, int position) {
        holder.getBinding().tvCustomActionName.setText(this.customActions.get(position).getCustomActionName());
        // The lambda captures the position this holder was bound with, so the reported index
        // matches the list as it was at that bind.
        holder.itemView.setOnClickListener(view -> onItemClicked(this, position, view));
    }

    private static final void onItemClicked(CustomActionListAdapter adapter, int position, View view) {
        // The index is forwarded unchanged and is 0-based into customActions.
        adapter.customClickListener.onItemSelected(position);
    }

    @Override
    public int getItemCount() {
        // Rows follow the size of the shared list.
        return this.customActions.size();
    }
}
