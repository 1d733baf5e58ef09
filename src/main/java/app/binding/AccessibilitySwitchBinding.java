/*
 * Wraps an inflated accessibility_switch layout so callers reach its two text rows and the switch
 * as typed fields instead of looking them up by id. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks that every required child exists and then builds the
 * instance, and it can also be called directly on a view inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binds accessibility_switch, the gesture service switch row of the main screen. enableLayout
 * shows while the service is off and disableLayout while it is on.
 */
public final class AccessibilitySwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView disableLayout;

  @NonNull
  public final AppCompatTextView enableLayout;

  @NonNull
  public final SwitchCompat serviceSwitch;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private AccessibilitySwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView disableLayout, @NonNull AppCompatTextView enableLayout,
      @NonNull SwitchCompat serviceSwitch) {
    this.rootView = rootView;
    this.disableLayout = disableLayout;
    this.enableLayout = enableLayout;
    this.serviceSwitch = serviceSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessibilitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params from the parent
    // without being added to it; adding is left to the check below.
    View root = inflater.inflate(R.layout.accessibility_switch, parent, false);
    // When attachToParent is true, parent must not be null, since the next line calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilitySwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.disableLayout;
      AppCompatTextView disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.enableLayout;
      AppCompatTextView enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.serviceSwitch;
      SwitchCompat serviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new AccessibilitySwitchBinding((RelativeLayout) rootView, disableLayout, enableLayout,
          serviceSwitch);
    }
    // Reached only through a break, so id still holds the failing id; for example, it is
    // R.id.enableLayout when disableLayout was found and enableLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
