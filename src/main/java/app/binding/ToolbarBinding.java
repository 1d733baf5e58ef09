/*
 * Wraps an existing androidx Toolbar, exposing its search field, six image views and title text as
 * public fields. There is no inflate: ActivityCustomActionBinding, BottomEdgeBinding and
 * EdgeSettingsBinding call bind on the view they find under tbMain. Any exception thrown here
 * therefore escapes from their own bind calls.
 */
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
 * Instances come only from bind, so every public field is non-null and fixed for the instance's
 * life.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInApp;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivRateHome;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * The same object as the root that getRoot returns; both come from the rootView argument.
   */
  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatEditText edtSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivInApp,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivRateHome,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSettings,
      @NonNull Toolbar toolbarView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivInApp = ivInApp;
    this.ivInfo = ivInfo;
    this.ivRateHome = ivRateHome;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.toolbarView = toolbarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be an androidx Toolbar. Lookups run edtSearch, ivBack, ivInApp, ivInfo,
   * ivRateHome, ivSearch, ivSettings, tvTitle, and only the first missing one is reported.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInApp;
      AppCompatImageView ivInApp = ViewBindings.findChildViewById(rootView, id);
      if (ivInApp == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView ivRateHome = ViewBindings.findChildViewById(rootView, id);
      if (ivRateHome == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // This cast runs before tvTitle is looked up, so a root that is not a Toolbar throws
      // ClassCastException even when tvTitle is also missing.
      Toolbar toolbarView = (Toolbar) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the reference toolbarView already
      // holds.
      return new ToolbarBinding((Toolbar) rootView, edtSearch, ivBack, ivInApp, ivInfo, ivRateHome,
          ivSearch, ivSettings, toolbarView, tvTitle);
    }
    // When reached through an enclosing binding, the message names the toolbar child that is
    // missing, such as ivSettings, not tbMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
