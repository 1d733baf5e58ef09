/*
 * Binds the inflated website_dialog layout: its address input and its clear, open and submit
 * buttons become public final fields. inflate creates the views from the layout and passes the
 * root to bind. bind fetches the four children in a fixed order, throws at the first one that is
 * missing, and otherwise passes all of them to the private constructor. The fields never change
 * after construction, so a binding stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binding for website_dialog: the address field and its submit, open and clear buttons.
 */
public final class WebsiteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton openWebsiteButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText websiteInput;

  /**
   * Takes the four children in the order bind found them; every argument is already non-null.
   */
  private WebsiteDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton clearButton,
      @NonNull AppCompatButton openWebsiteButton, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatEditText websiteInput) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.openWebsiteButton = openWebsiteButton;
    this.submitButton = submitButton;
    this.websiteInput = websiteInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebsiteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebsiteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.website_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebsiteDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clearButton;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        // The lookups stop at the first missing view: if clearButton is absent, the other three
        // are never searched for.
        break missingId;
      }

      id = R.id.openWebsiteButton;
      AppCompatButton openWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (openWebsiteButton == null) {
        // Leaving here sets id to R.id.openWebsiteButton, which is the id the exception then
        // reports.
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        // Example: if clear and open are found but submit is absent, the message names
        // submitButton and websiteInput is not checked.
        break missingId;
      }

      id = R.id.websiteInput;
      AppCompatEditText websiteInput = ViewBindings.findChildViewById(rootView, id);
      if (websiteInput == null) {
        // findChildViewById is generic, so the result is typed only by this assignment; a view of
        // another class under this id fails with ClassCastException rather than being reported as
        // missing.
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new WebsiteDialogBinding((LinearLayout) rootView, clearButton, openWebsiteButton,
          submitButton, websiteInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with the id of the first lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
