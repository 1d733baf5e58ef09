/*
 * Binds the views of the gesture-action selection screen to typed final fields so callers never
 * look them up by id. Both inflate overloads build R.layout.activity_gesture_action_selection,
 * optionally add it to a parent, and hand the root to bind. bind looks up every required child in
 * a fixed order and calls the private constructor only when all of them are found. If any child is
 * missing, bind throws a NullPointerException that names the first missing id. An instance keeps
 * nothing but these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Views of R.layout.activity_gesture_action_selection. ads and toolbar are held as their own
 * bindings rather than as views. Every field is set once and is never null once bind returns.
 */
public final class ActivityGestureActionSelectionBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, cast to RelativeLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icActivityGo;

  @NonNull
  public final AppCompatImageView icAppGo;

  @NonNull
  public final AppCompatImageView icContentGo;

  @NonNull
  public final AppCompatImageView icSystemGo;

  @NonNull
  public final AppCompatImageView icWebsiteGo;

  @NonNull
  public final AppCompatImageView ivActivity;

  @NonNull
  public final AppCompatImageView ivApps;

  @NonNull
  public final AppCompatImageView ivClearAction;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivSystem;

  @NonNull
  public final AppCompatImageView ivWebsite;

  @NonNull
  public final RelativeLayout rlActionContent;

  @NonNull
  public final RelativeLayout rlActivity;

  /**
   * Built from the child with id rlAds, so the field name does not match the layout id. When
   * editing the layout, search for rlAds rather than ads.
   */
  @NonNull
  public final AdsBinding ads;

  @NonNull
  public final RelativeLayout rlApps;

  @NonNull
  public final RelativeLayout rlClearAction;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final RelativeLayout rlWebsite;

  /**
   * Wraps the child with id tbMain, not an id named toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvActivity;

  @NonNull
  public final AppCompatTextView tvAllAction;

  @NonNull
  public final AppCompatTextView tvApps;

  @NonNull
  public final AppCompatTextView tvClearAction;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSystem;

  @NonNull
  public final AppCompatTextView tvWebsite;

  /**
   * Arguments must arrive in the exact order bind passes them. Many neighbours share a type, so
   * swapping two of them, say icActivityGo and icAppGo, still compiles but wires each field to the
   * other's view.
   */
  private ActivityGestureActionSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icActivityGo, @NonNull AppCompatImageView icAppGo,
      @NonNull AppCompatImageView icContentGo, @NonNull AppCompatImageView icSystemGo,
      @NonNull AppCompatImageView icWebsiteGo, @NonNull AppCompatImageView ivActivity,
      @NonNull AppCompatImageView ivApps, @NonNull AppCompatImageView ivClearAction,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivSystem,
      @NonNull AppCompatImageView ivWebsite, @NonNull RelativeLayout rlActionContent,
      @NonNull RelativeLayout rlActivity, @NonNull AdsBinding ads, @NonNull RelativeLayout rlApps,
      @NonNull RelativeLayout rlClearAction, @NonNull RelativeLayout rlSystem,
      @NonNull RelativeLayout rlWebsite, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvActivity, @NonNull AppCompatTextView tvAllAction,
      @NonNull AppCompatTextView tvApps, @NonNull AppCompatTextView tvClearAction,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSystem,
      @NonNull AppCompatTextView tvWebsite) {
    this.rootView = rootView;
    this.icActivityGo = icActivityGo;
    this.icAppGo = icAppGo;
    this.icContentGo = icContentGo;
    this.icSystemGo = icSystemGo;
    this.icWebsiteGo = icWebsiteGo;
    this.ivActivity = ivActivity;
    this.ivApps = ivApps;
    this.ivClearAction = ivClearAction;
    this.ivContent = ivContent;
    this.ivSystem = ivSystem;
    this.ivWebsite = ivWebsite;
    this.rlActionContent = rlActionContent;
    this.rlActivity = rlActivity;
    this.ads = ads;
    this.rlApps = rlApps;
    this.rlClearAction = rlClearAction;
    this.rlSystem = rlSystem;
    this.rlWebsite = rlWebsite;
    this.toolbar = toolbar;
    this.tvActivity = tvActivity;
    this.tvAllAction = tvAllAction;
    this.tvApps = tvApps;
    this.tvClearAction = tvClearAction;
    this.tvContent = tvContent;
    this.tvSystem = tvSystem;
    this.tvWebsite = tvWebsite;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, matching the cast made
   * in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureActionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureActionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; passing parent only lets it create layout
    // params suited to that parent. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gesture_action_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing any required
    // id fails here at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityGestureActionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Each successful lookup falls through to the next one, and the return at the end of the block
    // skips the error path. A break jumps past the block with id still holding the failed lookup's
    // id, so only the first missing view is reported.
    missingId: {
      id = R.id.icActivityGo;
      // The lookup searches beneath rootView and gives null, not an exception, when no view
      // carries the id. That is why every result is checked before use.
      AppCompatImageView icActivityGo = ViewBindings.findChildViewById(rootView, id);
      if (icActivityGo == null) {
        break missingId;
      }

      id = R.id.icAppGo;
      AppCompatImageView icAppGo = ViewBindings.findChildViewById(rootView, id);
      if (icAppGo == null) {
        break missingId;
      }

      id = R.id.icContentGo;
      AppCompatImageView icContentGo = ViewBindings.findChildViewById(rootView, id);
      if (icContentGo == null) {
        break missingId;
      }

      id = R.id.icSystemGo;
      AppCompatImageView icSystemGo = ViewBindings.findChildViewById(rootView, id);
      if (icSystemGo == null) {
        break missingId;
      }

      id = R.id.icWebsiteGo;
      AppCompatImageView icWebsiteGo = ViewBindings.findChildViewById(rootView, id);
      if (icWebsiteGo == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      AppCompatImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivApps;
      AppCompatImageView ivApps = ViewBindings.findChildViewById(rootView, id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.ivClearAction;
      AppCompatImageView ivClearAction = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAction == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivSystem;
      AppCompatImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      AppCompatImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.rlActionContent;
      RelativeLayout rlActionContent = ViewBindings.findChildViewById(rootView, id);
      if (rlActionContent == null) {
        break missingId;
      }

      id = R.id.rlActivity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      // rlAds is fetched as a plain View because only its nested binding is kept, and
      // AdsBinding.bind binds that subtree's own children. This happens before the later lookups,
      // so the nested bind still runs even if, say, tvWebsite then turns out to be missing.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.rlApps;
      RelativeLayout rlApps = ViewBindings.findChildViewById(rootView, id);
      if (rlApps == null) {
        break missingId;
      }

      id = R.id.rlClearAction;
      RelativeLayout rlClearAction = ViewBindings.findChildViewById(rootView, id);
      if (rlClearAction == null) {
        break missingId;
      }

      id = R.id.rlSystem;
      RelativeLayout rlSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlSystem == null) {
        break missingId;
      }

      id = R.id.rlWebsite;
      RelativeLayout rlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rlWebsite == null) {
        break missingId;
      }

      // Follows the same pattern as rlAds: only the ToolbarBinding built from this view is stored.
      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvActivity;
      AppCompatTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvAllAction;
      AppCompatTextView tvAllAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAction == null) {
        break missingId;
      }

      id = R.id.tvApps;
      AppCompatTextView tvApps = ViewBindings.findChildViewById(rootView, id);
      if (tvApps == null) {
        break missingId;
      }

      id = R.id.tvClearAction;
      AppCompatTextView tvClearAction = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      AppCompatTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. This can
      // happen only after every child lookup has already succeeded.
      return new ActivityGestureActionSelectionBinding((RelativeLayout) rootView, icActivityGo,
          icAppGo, icContentGo, icSystemGo, icWebsiteGo, ivActivity, ivApps, ivClearAction,
          ivContent, ivSystem, ivWebsite, rlActionContent, rlActivity, binding_rlAds, rlApps,
          rlClearAction, rlSystem, rlWebsite, binding_tbMain, tvActivity, tvAllAction, tvApps,
          tvClearAction, tvContent, tvSystem, tvWebsite);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing tvApps yields a message ending in id/tvApps instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
