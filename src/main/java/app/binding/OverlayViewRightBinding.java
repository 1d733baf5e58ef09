/*
 * Binds the right-edge overlay layout to typed fields. inflate builds R.layout.overlay_view_right,
 * optionally adds it to a parent, and passes the root to bind. bind requires an icon and two plain
 * views, and throws a NullPointerException naming the first one that is absent.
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

public final class OverlayViewRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id ivRightAction, so the field name does not match the layout id.
   */
  @NonNull
  public final AppCompatImageView rightActionIcon;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewTemporary;

  private OverlayViewRightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView rightActionIcon, @NonNull View viewRight,
      @NonNull View viewTemporary) {
    this.rootView = rootView;
    this.rightActionIcon = rightActionIcon;
    this.viewRight = viewRight;
    this.viewTemporary = viewTemporary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself. attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.overlay_view_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayViewRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // A break leaves id on the first missing child; the return inside the block skips the error
    // path.
    missingId: {
      id = R.id.ivRightAction;
      AppCompatImageView rightActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightActionIcon == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewTemporary;
      View viewTemporary = ViewBindings.findChildViewById(rootView, id);
      if (viewTemporary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even though
      // all three children were found.
      return new OverlayViewRightBinding((RelativeLayout) rootView, rightActionIcon, viewRight,
          viewTemporary);
    }
    // getResourceName reports the missing child by name, for example one ending in id/viewRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
