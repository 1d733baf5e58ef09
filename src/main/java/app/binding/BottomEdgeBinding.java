/*
 * Binds the activity_bottom_edge layout into public fields: thirteen text views, twelve image
 * views and six RelativeLayout rows, plus nested bindings for the rlAds and tbMain containers.
 * inflate creates the tree and hands the root to bind. bind runs all 33 lookups in alphabetical
 * order of id name: images first, then rlAds, the rows, tbMain and the text views. The first null
 * ends the run with a NullPointerException naming that id. The nested bindings are built mid-run,
 * so a failure inside ToolbarBinding surfaces at tbMain's place in the order, before any text view
 * is checked.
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
 * bind calls the constructor only after every lookup returned a view, so none of the public fields
 * is null. All of them are final and stay bound to the same views.
 */
public final class BottomEdgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the rlAds view after the twelve image lookups; that container's children are
   * reached through this nested binding.
   */
  @NonNull
  public final AdsBinding adsBinding;

  /**
   * Image fields come in groups named after DoubleTap, LongPress, SingleTap, SwipeLeft, SwipeRight
   * and SwipeUp. Each has a Go companion except SwipeLeft.
   */
  @NonNull
  public final AppCompatImageView ivDoubleTap;

  @NonNull
  public final AppCompatImageView ivDoubleTapGo;

  @NonNull
  public final AppCompatImageView ivLongPress;

  @NonNull
  public final AppCompatImageView ivLongPressGo;

  @NonNull
  public final AppCompatImageView ivSingleTap;

  @NonNull
  public final AppCompatImageView ivSingleTapGo;

  /**
   * Unlike the other Go images, this one has no same-named plain image, row or text field.
   */
  @NonNull
  public final AppCompatImageView ivSwipeDownAndUpGo;

  @NonNull
  public final AppCompatImageView ivSwipeLeft;

  @NonNull
  public final AppCompatImageView ivSwipeRight;

  @NonNull
  public final AppCompatImageView ivSwipeRightGo;

  @NonNull
  public final AppCompatImageView ivSwipeUp;

  @NonNull
  public final AppCompatImageView ivSwipeUpGo;

  /**
   * The six rows reuse the gesture names of the image and text fields. Each row, image and text
   * view is a separate lookup against the root, so only the names link them.
   */
  @NonNull
  public final RelativeLayout rlDoubleTap;

  @NonNull
  public final RelativeLayout rlLongPress;

  @NonNull
  public final RelativeLayout rlSingleTap;

  @NonNull
  public final RelativeLayout rlSwipeLeft;

  @NonNull
  public final RelativeLayout rlSwipeRight;

  @NonNull
  public final RelativeLayout rlSwipeUp;

  /**
   * Bound from the tbMain id.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The one text field without a gesture pair. Every gesture name otherwise has both a label field
   * and an Action field, six pairs in all.
   */
  @NonNull
  public final AppCompatTextView tvAllGestureTypes;

  @NonNull
  public final AppCompatTextView tvDoubleTap;

  @NonNull
  public final AppCompatTextView tvDoubleTapAction;

  @NonNull
  public final AppCompatTextView tvLongPress;

  @NonNull
  public final AppCompatTextView tvLongPressAction;

  @NonNull
  public final AppCompatTextView tvSingleTap;

  @NonNull
  public final AppCompatTextView tvSingleTapAction;

  @NonNull
  public final AppCompatTextView tvSwipeLeft;

  @NonNull
  public final AppCompatTextView tvSwipeLeftAction;

  @NonNull
  public final AppCompatTextView tvSwipeRight;

  @NonNull
  public final AppCompatTextView tvSwipeRightAction;

  @NonNull
  public final AppCompatTextView tvSwipeUp;

  @NonNull
  public final AppCompatTextView tvSwipeUpAction;

  /**
   * Parameter order differs from both the field order and the lookup order, with adsBinding placed
   * after the image views. Swapping two same-typed arguments here would still compile but bind the
   * wrong views.
   */
  private BottomEdgeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivDoubleTap,
      @NonNull AppCompatImageView ivDoubleTapGo, @NonNull AppCompatImageView ivLongPress,
      @NonNull AppCompatImageView ivLongPressGo, @NonNull AppCompatImageView ivSingleTap,
      @NonNull AppCompatImageView ivSingleTapGo, @NonNull AppCompatImageView ivSwipeDownAndUpGo,
      @NonNull AppCompatImageView ivSwipeLeft, @NonNull AppCompatImageView ivSwipeRight,
      @NonNull AppCompatImageView ivSwipeRightGo, @NonNull AppCompatImageView ivSwipeUp,
      @NonNull AppCompatImageView ivSwipeUpGo, @NonNull AdsBinding adsBinding,
      @NonNull RelativeLayout rlDoubleTap, @NonNull RelativeLayout rlLongPress,
      @NonNull RelativeLayout rlSingleTap, @NonNull RelativeLayout rlSwipeLeft,
      @NonNull RelativeLayout rlSwipeRight, @NonNull RelativeLayout rlSwipeUp,
      @NonNull ToolbarBinding toolbarBinding, @NonNull AppCompatTextView tvAllGestureTypes,
      @NonNull AppCompatTextView tvDoubleTap, @NonNull AppCompatTextView tvDoubleTapAction,
      @NonNull AppCompatTextView tvLongPress, @NonNull AppCompatTextView tvLongPressAction,
      @NonNull AppCompatTextView tvSingleTap, @NonNull AppCompatTextView tvSingleTapAction,
      @NonNull AppCompatTextView tvSwipeLeft, @NonNull AppCompatTextView tvSwipeLeftAction,
      @NonNull AppCompatTextView tvSwipeRight, @NonNull AppCompatTextView tvSwipeRightAction,
      @NonNull AppCompatTextView tvSwipeUp, @NonNull AppCompatTextView tvSwipeUpAction) {
    this.rootView = rootView;
    this.ivDoubleTap = ivDoubleTap;
    this.ivDoubleTapGo = ivDoubleTapGo;
    this.ivLongPress = ivLongPress;
    this.ivLongPressGo = ivLongPressGo;
    this.ivSingleTap = ivSingleTap;
    this.ivSingleTapGo = ivSingleTapGo;
    this.ivSwipeDownAndUpGo = ivSwipeDownAndUpGo;
    this.ivSwipeLeft = ivSwipeLeft;
    this.ivSwipeRight = ivSwipeRight;
    this.ivSwipeRightGo = ivSwipeRightGo;
    this.ivSwipeUp = ivSwipeUp;
    this.ivSwipeUpGo = ivSwipeUpGo;
    this.adsBinding = adsBinding;
    this.rlDoubleTap = rlDoubleTap;
    this.rlLongPress = rlLongPress;
    this.rlSingleTap = rlSingleTap;
    this.rlSwipeLeft = rlSwipeLeft;
    this.rlSwipeRight = rlSwipeRight;
    this.rlSwipeUp = rlSwipeUp;
    this.toolbarBinding = toolbarBinding;
    this.tvAllGestureTypes = tvAllGestureTypes;
    this.tvDoubleTap = tvDoubleTap;
    this.tvDoubleTapAction = tvDoubleTapAction;
    this.tvLongPress = tvLongPress;
    this.tvLongPressAction = tvLongPressAction;
    this.tvSingleTap = tvSingleTap;
    this.tvSingleTapAction = tvSingleTapAction;
    this.tvSwipeLeft = tvSwipeLeft;
    this.tvSwipeLeftAction = tvSwipeLeftAction;
    this.tvSwipeRight = tvSwipeRight;
    this.tvSwipeRightAction = tvSwipeRightAction;
    this.tvSwipeUp = tvSwipeUp;
    this.tvSwipeUpAction = tvSwipeUpAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and a given parent only supplies
    // layout params. The manual attach below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bottom_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEdgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivDoubleTap;
      // Each lookup's type comes from its variable. A view with the right id but another class
      // throws ClassCastException here instead of reaching the missing-id path.
      AppCompatImageView ivDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleTap == null) {
        break missingId;
      }

      id = R.id.ivDoubleTapGo;
      AppCompatImageView ivDoubleTapGo = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleTapGo == null) {
        break missingId;
      }

      id = R.id.ivLongPress;
      AppCompatImageView ivLongPress = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPress == null) {
        break missingId;
      }

      id = R.id.ivLongPressGo;
      AppCompatImageView ivLongPressGo = ViewBindings.findChildViewById(rootView, id);
      if (ivLongPressGo == null) {
        break missingId;
      }

      id = R.id.ivSingleTap;
      AppCompatImageView ivSingleTap = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTap == null) {
        break missingId;
      }

      id = R.id.ivSingleTapGo;
      AppCompatImageView ivSingleTapGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTapGo == null) {
        break missingId;
      }

      // Checked between the SingleTap and SwipeLeft images, in keeping with the alphabetical id
      // order.
      id = R.id.ivSwipeDownAndUpGo;
      AppCompatImageView ivSwipeDownAndUpGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeDownAndUpGo == null) {
        break missingId;
      }

      id = R.id.ivSwipeLeft;
      AppCompatImageView ivSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeLeft == null) {
        break missingId;
      }

      id = R.id.ivSwipeRight;
      AppCompatImageView ivSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeRight == null) {
        break missingId;
      }

      id = R.id.ivSwipeRightGo;
      AppCompatImageView ivSwipeRightGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeRightGo == null) {
        break missingId;
      }

      id = R.id.ivSwipeUp;
      AppCompatImageView ivSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeUp == null) {
        break missingId;
      }

      id = R.id.ivSwipeUpGo;
      AppCompatImageView ivSwipeUpGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeUpGo == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed to AdsBinding.bind; the field keeps the
      // nested binding rather than this container.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsBinding = AdsBinding.bind(rlAds);

      // The six rows are required next, in alphabetical order. A layout missing both rlSwipeUp and
      // tvSwipeUp reports rlSwipeUp, since rows come before text views.
      id = R.id.rlDoubleTap;
      RelativeLayout rlDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (rlDoubleTap == null) {
        break missingId;
      }

      id = R.id.rlLongPress;
      RelativeLayout rlLongPress = ViewBindings.findChildViewById(rootView, id);
      if (rlLongPress == null) {
        break missingId;
      }

      id = R.id.rlSingleTap;
      RelativeLayout rlSingleTap = ViewBindings.findChildViewById(rootView, id);
      if (rlSingleTap == null) {
        break missingId;
      }

      id = R.id.rlSwipeLeft;
      RelativeLayout rlSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeLeft == null) {
        break missingId;
      }

      id = R.id.rlSwipeRight;
      RelativeLayout rlSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeRight == null) {
        break missingId;
      }

      id = R.id.rlSwipeUp;
      RelativeLayout rlSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeUp == null) {
        break missingId;
      }

      // ToolbarBinding.bind binds the toolbar's children and throws for its own missing views,
      // before the text views below are checked.
      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbMain);

      id = R.id.tvAllGestureTypes;
      AppCompatTextView tvAllGestureTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGestureTypes == null) {
        break missingId;
      }

      id = R.id.tvDoubleTap;
      AppCompatTextView tvDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTap == null) {
        break missingId;
      }

      id = R.id.tvDoubleTapAction;
      AppCompatTextView tvDoubleTapAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTapAction == null) {
        break missingId;
      }

      id = R.id.tvLongPress;
      AppCompatTextView tvLongPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPress == null) {
        break missingId;
      }

      id = R.id.tvLongPressAction;
      AppCompatTextView tvLongPressAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressAction == null) {
        break missingId;
      }

      id = R.id.tvSingleTap;
      AppCompatTextView tvSingleTap = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTap == null) {
        break missingId;
      }

      id = R.id.tvSingleTapAction;
      AppCompatTextView tvSingleTapAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTapAction == null) {
        break missingId;
      }

      id = R.id.tvSwipeLeft;
      AppCompatTextView tvSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeft == null) {
        break missingId;
      }

      id = R.id.tvSwipeLeftAction;
      AppCompatTextView tvSwipeLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeftAction == null) {
        break missingId;
      }

      id = R.id.tvSwipeRight;
      AppCompatTextView tvSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeRight == null) {
        break missingId;
      }

      id = R.id.tvSwipeRightAction;
      AppCompatTextView tvSwipeRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeRightAction == null) {
        break missingId;
      }

      id = R.id.tvSwipeUp;
      AppCompatTextView tvSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUp == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 33 views were found.
      id = R.id.tvSwipeUpAction;
      AppCompatTextView tvSwipeUpAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUpAction == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now. A root of another type surfaces as
      // ClassCastException after every child already matched.
      return new BottomEdgeBinding((RelativeLayout) rootView, ivDoubleTap, ivDoubleTapGo,
          ivLongPress, ivLongPressGo, ivSingleTap, ivSingleTapGo, ivSwipeDownAndUpGo, ivSwipeLeft,
          ivSwipeRight, ivSwipeRightGo, ivSwipeUp, ivSwipeUpGo, adsBinding, rlDoubleTap, rlLongPress,
          rlSingleTap, rlSwipeLeft, rlSwipeRight, rlSwipeUp, toolbarBinding, tvAllGestureTypes,
          tvDoubleTap, tvDoubleTapAction, tvLongPress, tvLongPressAction, tvSingleTap,
          tvSingleTapAction, tvSwipeLeft, tvSwipeLeftAction, tvSwipeRight, tvSwipeRightAction,
          tvSwipeUp, tvSwipeUpAction);
    }
    // id names the failing lookup. For a missing tvSwipeUpAction, the message ends with that
    // resource's entry name, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
