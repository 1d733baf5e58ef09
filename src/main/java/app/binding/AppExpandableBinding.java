/*
 * Holds typed references to the views of one inflated app_expandable layout, so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind finds five required children in
 * the alphabetical order of their field names and passes them to the private constructor. The
 * binding keeps no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binding for app_expandable, one app row of the activity picker: the app icon and name, the
 * expand arrow and the nested list of the app's activities it opens.
 */
public final class AppExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final AppCompatImageView toggleButton;

  @NonNull
  public final AppCompatImageView toggleExpand;

  /**
   * Private and called only from bind after each argument has passed its null check, so every
   * public field is non-null for the binding's life; the constructor stores the references without
   * checking them again.
   */
  private AppExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppCompatTextView name,
      @NonNull LinearLayout shortcutLayout, @NonNull AppCompatImageView toggleButton,
      @NonNull AppCompatImageView toggleExpand) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.name = name;
    this.shortcutLayout = shortcutLayout;
    this.toggleButton = toggleButton;
    this.toggleExpand = toggleExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the root element are not turned into layout parameters at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.app_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppExpandableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.activityListview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.llShortcut;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      // The view found under id ivAppIcon is stored in toggleButton, and the one under ivExpand
      // below is stored in toggleExpand.
      id = R.id.ivAppIcon;
      AppCompatImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView toggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (toggleExpand == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and that happens
      // only after all five children have been found.
      return new AppExpandableBinding((LinearLayout) rootView, activityListview, name,
          shortcutLayout, toggleButton, toggleExpand);
    }
    // Reached only through a break, so id still holds the lookup that failed: if activityListview
    // is found but tvName is not, id is R.id.tvName and the message ends with that id's resource
    // name in package:id/tvName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
