/*
 * Binds the left-edge overlay layout to typed fields. inflate builds R.layout.overlay_view_left,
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

public final class OverlayViewLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id ivLeftAction, so the field name does not match the layout id.
   */
  @NonNull
  public final AppCompatImageView leftActionIcon;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewTemporary;

  private OverlayViewLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView leftActionIcon, @NonNull View viewLeft,
      @NonNull View viewTemporary) {
    this.rootView = rootView;
    this.leftActionIcon = leftActionIcon;
    this.viewLeft = viewLeft;
    this.viewTemporary = viewTemporary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself. attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.overlay_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayViewLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // A break leaves id on the first missing child; the return inside the block skips the error
    // path.
    missingId: {
      id = R.id.ivLeftAction;
      AppCompatImageView leftActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftActionIcon == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewTemporary;
      View viewTemporary = ViewBindings.findChildViewById(rootView, id);
      if (viewTemporary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even though
      // all three children were found.
      return new OverlayViewLeftBinding((RelativeLayout) rootView, leftActionIcon, viewLeft,
          viewTemporary);
    }
    // getResourceName reports the missing child by name, for example one ending in id/viewLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
