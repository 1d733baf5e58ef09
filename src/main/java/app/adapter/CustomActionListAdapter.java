package app.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCustomActionBinding;

import com.quaroria.edgegesture.datalayers.model.CustomActionModel;

import app.interfaces.CustomClickListener;

import java.util.ArrayList;

/**
 * Lists custom action names. A click reports only an index into customActions, not the model.
 */
public final class CustomActionListAdapter extends RecyclerView.Adapter<CustomActionListAdapter.CustomActionViewHolder> {
    private final Context context;
    private final ArrayList<CustomActionModel> customActions;
    private final CustomClickListener customClickListener;

    public CustomActionListAdapter(Context context, ArrayList<CustomActionModel> lstCustomAction, CustomClickListener onCustomClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lstCustomAction, "lstCustomAction");
        Intrinsics.checkNotNullParameter(onCustomClickListener, "onCustomClickListener");
        this.context = context;
        this.customActions = lstCustomAction;
        this.customClickListener = onCustomClickListener;
    }

    public static final class CustomActionViewHolder extends RecyclerView.ViewHolder {
        private final ItemCustomActionBinding binding;

        public CustomActionViewHolder(ItemCustomActionBinding itemCustomActionBinding) {
            super(itemCustomActionBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemCustomActionBinding, "itemCustomActionBinding");
            this.binding = itemCustomActionBinding;
        }

        public final ItemCustomActionBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public CustomActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ItemCustomActionBinding binding = ItemCustomActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CustomActionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomActionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes customActions directly, so the list must not shrink before the row is
        // rebound.
        holder.getBinding().tvCustomActionName.setText(this.customActions.get(position).getCustomActionName());
        // The lambda captures the bind-time position, so the index the listener gets is only valid
        // while the list order is unchanged.
        holder.itemView.setOnClickListener(view -> onItemClicked(this, position, view));
    }

    /**
     * Forwards a row click as the captured position, which the receiver maps back to an entry in
     * customActions.
     */
    private static final void onItemClicked(CustomActionListAdapter this$0, int $position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.customClickListener.onItemSelected($position);
    }

    @Override
    public int getItemCount() {
        return this.customActions.size();
    }
}
