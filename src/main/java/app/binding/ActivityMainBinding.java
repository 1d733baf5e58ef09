/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through inflate, which always ends in
 * bind, or passes an existing root straight to bind. bind finds every required view in a fixed
 * order and wraps the ads, switch and toolbar sections in their own bindings. It builds the
 * instance only when all views are found; otherwise it throws an exception that names the first
 * absent id. An instance keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.quaroria.edgegesture.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the RelativeLayout passed to bind and the value getRoot returns. bind also assigns the
   * same object to rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEdgeGesture;

  @NonNull
  public final ConstraintLayout clEdgeSettings;

  @NonNull
  public final ConstraintLayout clGestureService;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivEdgeGestures;

  @NonNull
  public final AppCompatImageView ivEdgeSettings;

  @NonNull
  public final AppCompatImageView ivGestures;

  /**
   * Typed as plain View, so the lookup accepts any view class found under this id.
   */
  @NonNull
  public final View llBackground;

  @NonNull
  public final LinearLayoutCompat llEdgeButtons;

  /**
   * Built by AdsBinding.bind from the view with id rlAds, so the field name differs from its id.
   */
  @NonNull
  public final AdsBinding adsLayout;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Built by AccessibilitySwitchBinding.bind from the view with id swAccessibilityService.
   */
  @NonNull
  public final AccessibilitySwitchBinding accessibilityService;

  /**
   * Built by ToolbarBinding.bind from the view with id tbMain.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Filled from id tvEdgeGesture.
   */
  @NonNull
  public final AppCompatTextView edgeGestureText;

  @NonNull
  public final AppCompatTextView tvGestureServiceDescription;

  /**
   * Filled from id tvGestureServiceState.
   */
  @NonNull
  public final AppCompatTextView gestureServiceState;

  /**
   * Private, so instances come only from bind, which has already null-checked every view.
   * Arguments are positional and several share a type, so swapping two ConstraintLayouts or two
   * image views still compiles but wires the wrong view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEdgeGesture, @NonNull ConstraintLayout clEdgeSettings,
      @NonNull ConstraintLayout clGestureService, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivEdgeGestures, @NonNull AppCompatImageView ivEdgeSettings,
      @NonNull AppCompatImageView ivGestures, @NonNull View llBackground,
      @NonNull LinearLayoutCompat llEdgeButtons, @NonNull AdsBinding adsLayout,
      @NonNull RelativeLayout rlMain, @NonNull AccessibilitySwitchBinding accessibilityService,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView edgeGestureText,
      @NonNull AppCompatTextView tvGestureServiceDescription,
      @NonNull AppCompatTextView gestureServiceState) {
    this.rootView = rootView;
    this.clEdgeGesture = clEdgeGesture;
    this.clEdgeSettings = clEdgeSettings;
    this.clGestureService = clGestureService;
    this.guideline = guideline;
    this.ivEdgeGestures = ivEdgeGestures;
    this.ivEdgeSettings = ivEdgeSettings;
    this.ivGestures = ivGestures;
    this.llBackground = llBackground;
    this.llEdgeButtons = llEdgeButtons;
    this.adsLayout = adsLayout;
    this.rlMain = rlMain;
    this.accessibilityService = accessibilityService;
    this.toolbar = toolbar;
    this.edgeGestureText = edgeGestureText;
    this.tvGestureServiceDescription = tvGestureServiceDescription;
    this.gestureServiceState = gestureServiceState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can generate layout params for the root.
    // Attaching is done by hand below, so the inflater returns the new root rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clEdgeGesture;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. A
      // view of another class under this id raises ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout clEdgeGesture = ViewBindings.findChildViewById(rootView, id);
      if (clEdgeGesture == null) {
        break missingId;
      }

      id = R.id.clEdgeSettings;
      ConstraintLayout clEdgeSettings = ViewBindings.findChildViewById(rootView, id);
      if (clEdgeSettings == null) {
        break missingId;
      }

      id = R.id.clGestureService;
      ConstraintLayout clGestureService = ViewBindings.findChildViewById(rootView, id);
      if (clGestureService == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivEdgeGestures;
      AppCompatImageView ivEdgeGestures = ViewBindings.findChildViewById(rootView, id);
      if (ivEdgeGestures == null) {
        break missingId;
      }

      id = R.id.ivEdgeSettings;
      AppCompatImageView ivEdgeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivEdgeSettings == null) {
        break missingId;
      }

      id = R.id.ivGestures;
      AppCompatImageView ivGestures = ViewBindings.findChildViewById(rootView, id);
      if (ivGestures == null) {
        break missingId;
      }

      id = R.id.llBackground;
      View llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llEdgeButtons;
      LinearLayoutCompat llEdgeButtons = ViewBindings.findChildViewById(rootView, id);
      if (llEdgeButtons == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Any exception thrown inside AdsBinding.bind propagates out of this method unchanged.
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      // This cast sits mid-chain. A root that is not a RelativeLayout fails here with
      // ClassCastException once the lookups above have succeeded, not with the missing-view
      // message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.swAccessibilityService;
      View swAccessibilityService = ViewBindings.findChildViewById(rootView, id);
      if (swAccessibilityService == null) {
        break missingId;
      }
      AccessibilitySwitchBinding binding_swAccessibilityService = AccessibilitySwitchBinding.bind(swAccessibilityService);

      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvEdgeGesture;
      AppCompatTextView tvEdgeGesture = ViewBindings.findChildViewById(rootView, id);
      if (tvEdgeGesture == null) {
        break missingId;
      }

      id = R.id.tvGestureServiceDescription;
      AppCompatTextView tvGestureServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureServiceDescription == null) {
        break missingId;
      }

      id = R.id.tvGestureServiceState;
      AppCompatTextView tvGestureServiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureServiceState == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, clEdgeGesture, clEdgeSettings,
          clGestureService, guideline, ivEdgeGestures, ivEdgeSettings, ivGestures, llBackground,
          llEdgeButtons, binding_rlAds, rlMain, binding_swAccessibilityService, binding_tbMain,
          tvEdgeGesture, tvGestureServiceDescription, tvGestureServiceState);
    }
    // Reached only through a break, so id holds the first absent view in lookup order, and later
    // ids are never checked. getResourceName returns package:type/entry, so if only clEdgeSettings
    // is absent the message ends with package:id/clEdgeSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
