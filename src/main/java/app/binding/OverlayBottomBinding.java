/*
 * Binds the overlay_view_bottom layout. inflate builds the tree and bind pulls out one
 * AppCompatImageView and two plain Views by id, returning them with the RelativeLayout root.
 * Lookups run ivBottomAction, viewBottom, viewTemporary, and the first one that comes back null is
 * named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

public final class OverlayBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from ivBottomAction; bottomView and temporaryView come from viewBottom and
   * viewTemporary.
   */
  @NonNull
  public final AppCompatImageView bottomAction;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View temporaryView;

  private OverlayBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bottomAction, @NonNull View bottomView,
      @NonNull View temporaryView) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.bottomView = bottomView;
    this.temporaryView = temporaryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned. The attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.overlay_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivBottomAction;
      AppCompatImageView bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.viewTemporary;
      View temporaryView = ViewBindings.findChildViewById(rootView, id);
      if (temporaryView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all three children were found.
      return new OverlayBottomBinding((RelativeLayout) rootView, bottomAction, bottomView,
          temporaryView);
    }
    // id holds the lookup that failed, so the message names that resource and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
