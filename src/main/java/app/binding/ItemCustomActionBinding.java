/*
 * Wraps one inflated item_custom_action row so the name can be set through a typed field. The
 * inflate overloads inflate the layout and hand the root to bind. bind requires the name text view
 * before building the instance, and it also accepts a row view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binding for item_custom_action, one system action row: its name.
 */
public final class ItemCustomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCustomActionName;

  private ItemCustomActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCustomActionName) {
    this.rootView = rootView;
    this.tvCustomActionName = tvCustomActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout params but attached only by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvCustomActionName;
      AppCompatTextView tvCustomActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomActionName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCustomActionBinding((LinearLayout) rootView, tvCustomActionName);
    }
    // Reached only when the name view is missing, so id is R.id.tvCustomActionName and
    // getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
