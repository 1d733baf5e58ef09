/*
 * Wraps an inflated activity_app layout, exposing the save button and the list directly and the
 * ads and toolbar areas as nested bindings built from their own roots. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each child in a fixed order (ads, button,
 * list, toolbar) and builds the instance only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.quaroria.edgegesture.R;

/**
 * Binding for activity_app: the app list, the save button, the toolbar and the ads container.
 * The layout also holds the list's empty view (llEmptyViewMain), which the screen finds by id.
 */
public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdsBinding adLayout;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomRecyclerView rvApps;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAppBinding(@NonNull LinearLayout rootView, @NonNull AdsBinding adLayout,
      @NonNull AppCompatButton btnSave, @NonNull CustomRecyclerView rvApps,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnSave = btnSave;
    this.rvApps = rvApps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached here; if attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ads area is found by rlAds and checked first, so a layout missing it reports rlAds
      // even when later children are missing too.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsBinding.bind throws its own NullPointerException naming adContainer when that child is
      // missing, so that failure never reaches the message below.
      AdsBinding binding_adLayout = AdsBinding.bind(rlAds);

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvApps;
      CustomRecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // The view found by tbMain is bound as a nested ToolbarBinding and stored in the toolbar
      // field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAppBinding((LinearLayout) rootView, binding_adLayout, btnSave, rvApps,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
