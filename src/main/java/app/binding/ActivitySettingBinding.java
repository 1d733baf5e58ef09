/*
 * Binds the settings screen's activity_setting tree: bind finds the toolbar and two text rows by
 * id, binds the toolbar through its own binding, and hands all three to the private constructor.
 * Both inflate overloads end in bind.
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
 * Binding for activity_setting: the toolbar and the licence credits and update rows.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvLicenseCredits;

  @NonNull
  public final AppCompatTextView tvCheckUpdate;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvLicenseCredits, @NonNull AppCompatTextView tvCheckUpdate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLicenseCredits = tvLicenseCredits;
    this.tvCheckUpdate = tvCheckUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other screens, no parent check guards this path: attachToParent true with a null
    // parent throws NullPointerException at addView after inflation.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This screen's toolbar uses the id toolbar, not the tbMain id that the left-edge screen
      // looks up.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvLicenseCredits;
      AppCompatTextView tvLicenseCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseCredits == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      // The root of activity_setting must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_toolbar, tvLicenseCredits,
          tvCheckUpdate);
    }
    // Only ids reached before the break can be named here; a missing tvCheckUpdate is reported
    // only when the toolbar and licence credits row were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
