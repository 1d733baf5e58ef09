/*
 * Provides the views of one item_activity row: icon, header text, name text and a divider. inflate
 * produces the row and calls bind. bind resolves the four children in a fixed order and stops at
 * the first absent one, so callers receive either a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binding for item_activity, one activity row of an expanded app: icon, header, class name and
 * the divider under it.
 */
public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatTextView tvActivityHeader;

  @NonNull
  public final AppCompatTextView tvActivityName;

  @NonNull
  public final View viewDivider;

  /**
   * Reached only from bind after all four lookups succeed, so the fields need no null checks when
   * used.
   */
  private ItemActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatTextView tvActivityHeader, @NonNull AppCompatTextView tvActivityName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvActivityHeader = tvActivityHeader;
    this.tvActivityName = tvActivityName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's layout_ attributes give no layout parameters during inflation.
    // Passing the parent with attachToParent false keeps those attributes without attaching the
    // row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvActivityHeader;
      AppCompatTextView tvActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHeader == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      AppCompatTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The divider is read as a plain View, so any view type with this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemActivityBinding((LinearLayout) rootView, ivAppIcon, tvActivityHeader,
          tvActivityName, viewDivider);
    }
    // If ivAppIcon and tvActivityHeader exist but tvActivityName does not, id is
    // R.id.tvActivityName at the break, and viewDivider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
