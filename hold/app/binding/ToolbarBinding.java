package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binds a toolbar included in other layouts. There is no inflate: it is only built through bind on
 * an existing view, such as the tbMain child found by the screen bindings.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatImageView inApp;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final AppCompatImageView rateHome;

  @NonNull
  public final AppCompatImageView settings;

  /**
   * The same object as rootView, so getRoot() and toolbarView return one instance.
   */
  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final AppCompatTextView title;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatEditText search,
      @NonNull AppCompatImageView inApp, @NonNull AppCompatImageView info,
      @NonNull AppCompatImageView rateHome, @NonNull AppCompatImageView settings,
      @NonNull Toolbar toolbarView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.search = search;
    this.inApp = inApp;
    this.info = info;
    this.rateHome = rateHome;
    this.settings = settings;
    this.toolbarView = toolbarView;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be an androidx Toolbar. Lookups run edtSearch, ivInApp, ivInfo,
   * ivRateHome, ivSettings, tvToolbarTitle, and only the first missing one is reported.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ivInApp;
      AppCompatImageView inApp = ViewBindings.findChildViewById(rootView, id);
      if (inApp == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView rateHome = ViewBindings.findChildViewById(rootView, id);
      if (rateHome == null) {
        break missingId;
      }

      // ivSettings and tvToolbarTitle come from com.module.R; the other ids come from this app's R
      // class.
      id = com.module.R.id.ivSettings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root that is not a Toolbar throws
      // ClassCastException even when the title is also missing.
      Toolbar toolbarView = (Toolbar) rootView;

      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, search, inApp, info, rateHome, settings,
          toolbarView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
