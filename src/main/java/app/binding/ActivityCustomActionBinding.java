/*
 * Binds the activity_custom_action layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds the rlAds container, the rvCustomAction list and the tbMain toolbar
 * under that root, and wraps rlAds and tbMain in their own nested bindings. The caller either gets
 * an instance with every field set or a NullPointerException naming the first id that was not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.edgegesture.R;

/**
 * Only bind creates instances, and only after every lookup succeeded, so no public field is ever
 * null.
 */
public final class ActivityCustomActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the rlAds view; the container itself is not kept as a field.
   */
  @NonNull
  public final AdsBinding adsBinding;

  @NonNull
  public final CustomRecyclerView customActions;

  /**
   * Built by ToolbarBinding.bind from tbMain, which must itself be a Toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private ActivityCustomActionBinding(@NonNull RelativeLayout rootView, @NonNull AdsBinding adsBinding,
      @NonNull CustomRecyclerView customActions, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.customActions = customActions;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent. A
    // given parent still supplies layout params. The manual attach that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsBinding = AdsBinding.bind(rlAds);

      id = R.id.rvCustomAction;
      CustomRecyclerView customActions = ViewBindings.findChildViewById(rootView, id);
      if (customActions == null) {
        break missingId;
      }

      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbMain);

      // The RelativeLayout cast runs only after all three children matched, so a root of another
      // type fails with ClassCastException, not the missing-id message.
      return new ActivityCustomActionBinding((RelativeLayout) rootView, adsBinding, customActions,
          toolbarBinding);
    }
    // id still holds the failed lookup. For example, a null tbMain leaves R.id.tbMain, and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
