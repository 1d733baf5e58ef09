/*
 * Gives typed access to the cancel and update buttons of the inflated update_dialog layout. Both
 * inflate overloads end in bind, which looks up the two buttons under the root and builds the
 * binding only when both exist. When a button is missing, bind throws instead of returning, so no
 * instance ever holds a null button.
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

import com.quaroria.edgegesture.R;

/**
 * Binding for update_dialog: the update and cancel buttons.
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton updateButton;

  /**
   * Private, so bind is the only way to get an instance and the non-null checks cannot be skipped.
   */
  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach the view; the caller then places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        // The lookups run in field order, cancelButton first: if both buttons are missing, only
        // cancelButton is reported.
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        // The exit path reads id, so id must be assigned before each lookup.
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails with ClassCastException.
      return new UpdateDialogBinding((LinearLayout) rootView, cancelButton, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
