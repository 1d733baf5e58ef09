/*
 * Collects the views of activity_right_edge: for each of nine gestures a row container, a title
 * text and an action text, plus the toolbar and the ads area. inflate builds the layout and passes
 * the root to bind. bind looks up twenty-nine ids in a fixed order and wraps two of them, rlAds
 * and tbMain, in nested bindings. It then hands all twenty-nine values, with the root, to the
 * private constructor. The first lookup that finds nothing ends the search, so a binding is
 * returned only when every one of them is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;

/**
 * Binding for activity_right_edge: one row per right-edge gesture (the row, its title and the
 * action chosen for it), the toolbar and the ads container.
 */
public final class RightEdgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the rlAds view rather than the view itself; the ads area's own
   * children are reached through it.
   */
  @NonNull
  public final AdsBinding adLayout;

  /**
   * Each of the nine layout fields holds one gesture's row container, and its name pairs with that
   * gesture's two tv fields, for example layoutSwipeUp with tvSwipeUp and tvSwipeUpAction.
   */
  @NonNull
  public final LinearLayoutCompat layoutDoubleTap;

  @NonNull
  public final LinearLayoutCompat layoutLongPress;

  @NonNull
  public final LinearLayoutCompat layoutSingleTap;

  @NonNull
  public final LinearLayoutCompat layoutSwipeDown;

  @NonNull
  public final LinearLayoutCompat layoutSwipeDownAndUp;

  @NonNull
  public final LinearLayoutCompat layoutSwipeLeft;

  @NonNull
  public final LinearLayoutCompat layoutSwipeLeftAndRight;

  @NonNull
  public final LinearLayoutCompat layoutSwipeUp;

  @NonNull
  public final LinearLayoutCompat layoutSwipeUpAndDown;

  /**
   * A nested binding built from the tbMain view; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Each gesture has two texts, tvX and tvXAction, as with tvDoubleTap and tvDoubleTapAction here.
   */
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
  public final AppCompatTextView tvSwipeDown;

  @NonNull
  public final AppCompatTextView tvSwipeDownAction;

  @NonNull
  public final AppCompatTextView tvSwipeDownAndUp;

  @NonNull
  public final AppCompatTextView tvSwipeDownAndUpAction;

  @NonNull
  public final AppCompatTextView tvSwipeLeft;

  @NonNull
  public final AppCompatTextView tvSwipeLeftAction;

  @NonNull
  public final AppCompatTextView tvSwipeLeftAndRight;

  @NonNull
  public final AppCompatTextView tvSwipeLeftAndRightAction;

  @NonNull
  public final AppCompatTextView tvSwipeUp;

  @NonNull
  public final AppCompatTextView tvSwipeUpAction;

  @NonNull
  public final AppCompatTextView tvSwipeUpAndDown;

  @NonNull
  public final AppCompatTextView tvSwipeUpAndDownAction;

  /**
   * Thirty parameters in the same order as the fields. Java matches them by position, so
   * reordering two of the same type, such as two LinearLayoutCompat rows, would still compile and
   * would swap the rows. Only bind calls it, after every lookup has succeeded.
   */
  private RightEdgeBinding(@NonNull LinearLayout rootView, @NonNull AdsBinding adLayout,
      @NonNull LinearLayoutCompat layoutDoubleTap, @NonNull LinearLayoutCompat layoutLongPress,
      @NonNull LinearLayoutCompat layoutSingleTap, @NonNull LinearLayoutCompat layoutSwipeDown,
      @NonNull LinearLayoutCompat layoutSwipeDownAndUp, @NonNull LinearLayoutCompat layoutSwipeLeft,
      @NonNull LinearLayoutCompat layoutSwipeLeftAndRight,
      @NonNull LinearLayoutCompat layoutSwipeUp, @NonNull LinearLayoutCompat layoutSwipeUpAndDown,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvDoubleTap,
      @NonNull AppCompatTextView tvDoubleTapAction, @NonNull AppCompatTextView tvLongPress,
      @NonNull AppCompatTextView tvLongPressAction, @NonNull AppCompatTextView tvSingleTap,
      @NonNull AppCompatTextView tvSingleTapAction, @NonNull AppCompatTextView tvSwipeDown,
      @NonNull AppCompatTextView tvSwipeDownAction, @NonNull AppCompatTextView tvSwipeDownAndUp,
      @NonNull AppCompatTextView tvSwipeDownAndUpAction, @NonNull AppCompatTextView tvSwipeLeft,
      @NonNull AppCompatTextView tvSwipeLeftAction, @NonNull AppCompatTextView tvSwipeLeftAndRight,
      @NonNull AppCompatTextView tvSwipeLeftAndRightAction, @NonNull AppCompatTextView tvSwipeUp,
      @NonNull AppCompatTextView tvSwipeUpAction, @NonNull AppCompatTextView tvSwipeUpAndDown,
      @NonNull AppCompatTextView tvSwipeUpAndDownAction) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.layoutDoubleTap = layoutDoubleTap;
    this.layoutLongPress = layoutLongPress;
    this.layoutSingleTap = layoutSingleTap;
    this.layoutSwipeDown = layoutSwipeDown;
    this.layoutSwipeDownAndUp = layoutSwipeDownAndUp;
    this.layoutSwipeLeft = layoutSwipeLeft;
    this.layoutSwipeLeftAndRight = layoutSwipeLeftAndRight;
    this.layoutSwipeUp = layoutSwipeUp;
    this.layoutSwipeUpAndDown = layoutSwipeUpAndDown;
    this.toolbar = toolbar;
    this.tvDoubleTap = tvDoubleTap;
    this.tvDoubleTapAction = tvDoubleTapAction;
    this.tvLongPress = tvLongPress;
    this.tvLongPressAction = tvLongPressAction;
    this.tvSingleTap = tvSingleTap;
    this.tvSingleTapAction = tvSingleTapAction;
    this.tvSwipeDown = tvSwipeDown;
    this.tvSwipeDownAction = tvSwipeDownAction;
    this.tvSwipeDownAndUp = tvSwipeDownAndUp;
    this.tvSwipeDownAndUpAction = tvSwipeDownAndUpAction;
    this.tvSwipeLeft = tvSwipeLeft;
    this.tvSwipeLeftAction = tvSwipeLeftAction;
    this.tvSwipeLeftAndRight = tvSwipeLeftAndRight;
    this.tvSwipeLeftAndRightAction = tvSwipeLeftAndRightAction;
    this.tvSwipeUp = tvSwipeUp;
    this.tvSwipeUpAction = tvSwipeUpAction;
    this.tvSwipeUpAndDown = tvSwipeUpAndDown;
    this.tvSwipeUpAndDownAction = tvSwipeUpAndDownAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static RightEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_right_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightEdgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the alphabetical order of the field names: adLayout, the nine layout rows,
    // toolbar, then the tv texts. That order decides which id is reported when several are
    // missing.
    missingId: {
      // rlAds is checked for presence here only as a plain View; its type is left to
      // AdsBinding.bind.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the ids after rlAds
      // are never checked and its exception is the one the caller sees.
      AdsBinding binding_adLayout = AdsBinding.bind(rlAds);

      id = R.id.layoutDoubleTap;
      // Typed as LinearLayoutCompat, so a view with this id of another class throws
      // ClassCastException here instead of being reported missing.
      LinearLayoutCompat layoutDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleTap == null) {
        break missingId;
      }

      id = R.id.layoutLongPress;
      LinearLayoutCompat layoutLongPress = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPress == null) {
        break missingId;
      }

      id = R.id.layoutSingleTap;
      LinearLayoutCompat layoutSingleTap = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleTap == null) {
        break missingId;
      }

      id = R.id.layoutSwipeDown;
      LinearLayoutCompat layoutSwipeDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeDown == null) {
        break missingId;
      }

      id = R.id.layoutSwipeDownAndUp;
      LinearLayoutCompat layoutSwipeDownAndUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeDownAndUp == null) {
        break missingId;
      }

      id = R.id.layoutSwipeLeft;
      LinearLayoutCompat layoutSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeLeft == null) {
        break missingId;
      }

      id = R.id.layoutSwipeLeftAndRight;
      LinearLayoutCompat layoutSwipeLeftAndRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeLeftAndRight == null) {
        break missingId;
      }

      id = R.id.layoutSwipeUp;
      LinearLayoutCompat layoutSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeUp == null) {
        break missingId;
      }

      id = R.id.layoutSwipeUpAndDown;
      LinearLayoutCompat layoutSwipeUpAndDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeUpAndDown == null) {
        break missingId;
      }

      // Like rlAds, tbMain is found as a plain View and then wrapped, and ToolbarBinding.bind runs
      // before any tv text is looked up.
      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);

      // The eighteen texts follow, each title directly before its action text, so tvDoubleTap is
      // checked and then tvDoubleTapAction.
      id = R.id.tvDoubleTap;
      AppCompatTextView tvDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTap == null) {
        break missingId;
      }

      // If tvDoubleTap exists but this view does not, id becomes R.id.tvDoubleTapAction and the
      // block is left. The message then names that id, and the sixteen later texts are never
      // looked up.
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

      id = R.id.tvSwipeDown;
      AppCompatTextView tvSwipeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDown == null) {
        break missingId;
      }

      id = R.id.tvSwipeDownAction;
      AppCompatTextView tvSwipeDownAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDownAction == null) {
        break missingId;
      }

      // SwipeDownAndUp sorts before SwipeLeft, so it is checked between SwipeDown and SwipeLeft,
      // not beside SwipeUpAndDown.
      id = R.id.tvSwipeDownAndUp;
      AppCompatTextView tvSwipeDownAndUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDownAndUp == null) {
        break missingId;
      }

      id = R.id.tvSwipeDownAndUpAction;
      AppCompatTextView tvSwipeDownAndUpAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeDownAndUpAction == null) {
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

      id = R.id.tvSwipeLeftAndRight;
      AppCompatTextView tvSwipeLeftAndRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeftAndRight == null) {
        break missingId;
      }

      id = R.id.tvSwipeLeftAndRightAction;
      AppCompatTextView tvSwipeLeftAndRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeLeftAndRightAction == null) {
        break missingId;
      }

      id = R.id.tvSwipeUp;
      AppCompatTextView tvSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUp == null) {
        break missingId;
      }

      id = R.id.tvSwipeUpAction;
      AppCompatTextView tvSwipeUpAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUpAction == null) {
        break missingId;
      }

      id = R.id.tvSwipeUpAndDown;
      AppCompatTextView tvSwipeUpAndDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUpAndDown == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-nine were found and both nested
      // bindings were built.
      id = R.id.tvSwipeUpAndDownAction;
      AppCompatTextView tvSwipeUpAndDownAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUpAndDownAction == null) {
        break missingId;
      }

      // Arguments are passed by position, so their order must match the constructor's parameter
      // list exactly. The root is cast to LinearLayout only now, after every child was found.
      return new RightEdgeBinding((LinearLayout) rootView, binding_adLayout, layoutDoubleTap,
          layoutLongPress, layoutSingleTap, layoutSwipeDown, layoutSwipeDownAndUp, layoutSwipeLeft,
          layoutSwipeLeftAndRight, layoutSwipeUp, layoutSwipeUpAndDown, binding_toolbar,
          tvDoubleTap, tvDoubleTapAction, tvLongPress, tvLongPressAction, tvSingleTap,
          tvSingleTapAction, tvSwipeDown, tvSwipeDownAction, tvSwipeDownAndUp,
          tvSwipeDownAndUpAction, tvSwipeLeft, tvSwipeLeftAction, tvSwipeLeftAndRight,
          tvSwipeLeftAndRightAction, tvSwipeUp, tvSwipeUpAction, tvSwipeUpAndDown,
          tvSwipeUpAndDownAction);
    }
    // Reached only by a break, which leaves id at the failed lookup. A failure thrown inside
    // AdsBinding.bind or ToolbarBinding.bind does not come through here.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id as package:id/name, and callers catching the exception see only
    // the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
