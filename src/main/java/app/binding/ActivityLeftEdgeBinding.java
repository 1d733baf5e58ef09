/*
 * Binds the left-edge gesture settings screen: bind looks up every required child of an inflated
 * activity_left_edge tree, including the nested ads and toolbar layouts, and passes them all to
 * the private constructor, which stores them in final fields. Both inflate overloads end in bind,
 * so each path fails the same way when a view is missing. The lookup order in bind decides which
 * id is named when several are missing, and the order of arguments in bind's constructor call must
 * match the constructor's parameter list exactly.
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
 * Binding for activity_left_edge: one row per left-edge gesture (the row, its title and the
 * action chosen for it), the toolbar and the ads container.
 */
public final class ActivityLeftEdgeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the LinearLayout that bind casts the root
   * view to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id rlAds, not an id named bannerLayout; AdsBinding.bind casts that
   * view to RelativeLayout and requires a FrameLayout child with id adContainer inside it.
   */
  @NonNull
  public final AdsBinding bannerLayout;

  /**
   * First of nine row containers, one per gesture; each row has a matching pair of text views
   * below that carries the same gesture name.
   */
  @NonNull
  public final LinearLayoutCompat llDoubleTap;

  @NonNull
  public final LinearLayoutCompat llLongPress;

  @NonNull
  public final LinearLayoutCompat llSingleTap;

  @NonNull
  public final LinearLayoutCompat llSwipeDown;

  @NonNull
  public final LinearLayoutCompat llSwipeDownAndUp;

  @NonNull
  public final LinearLayoutCompat llSwipeRight;

  @NonNull
  public final LinearLayoutCompat llSwipeRightAndLeft;

  @NonNull
  public final LinearLayoutCompat llSwipeUp;

  @NonNull
  public final LinearLayoutCompat llSwipeUpAndDown;

  /**
   * Bound from the view with id tbMain, so renaming that id in the layout breaks bind even though
   * this field keeps its name.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Text views come in pairs per gesture, tvX and tvXAction; when adding a gesture, add both
   * fields, both constructor parameters, both lookups in bind and both arguments in the
   * constructor call.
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
  public final AppCompatTextView tvSwipeRight;

  @NonNull
  public final AppCompatTextView tvSwipeRightAction;

  @NonNull
  public final AppCompatTextView tvSwipeRightAndLeft;

  @NonNull
  public final AppCompatTextView tvSwipeRightAndLeftAction;

  @NonNull
  public final AppCompatTextView tvSwipeUp;

  @NonNull
  public final AppCompatTextView tvSwipeUpAction;

  @NonNull
  public final AppCompatTextView tvSwipeUpAndDown;

  @NonNull
  public final AppCompatTextView tvSwipeUpAndDownAction;

  /**
   * Takes 30 arguments, nine LinearLayoutCompat and eighteen AppCompatTextView among them, so two
   * arguments of the same type swapped in bind's call still compile but bind each field to the
   * wrong view.
   */
  private ActivityLeftEdgeBinding(@NonNull LinearLayout rootView, @NonNull AdsBinding bannerLayout,
      @NonNull LinearLayoutCompat llDoubleTap, @NonNull LinearLayoutCompat llLongPress,
      @NonNull LinearLayoutCompat llSingleTap, @NonNull LinearLayoutCompat llSwipeDown,
      @NonNull LinearLayoutCompat llSwipeDownAndUp, @NonNull LinearLayoutCompat llSwipeRight,
      @NonNull LinearLayoutCompat llSwipeRightAndLeft, @NonNull LinearLayoutCompat llSwipeUp,
      @NonNull LinearLayoutCompat llSwipeUpAndDown, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvDoubleTap, @NonNull AppCompatTextView tvDoubleTapAction,
      @NonNull AppCompatTextView tvLongPress, @NonNull AppCompatTextView tvLongPressAction,
      @NonNull AppCompatTextView tvSingleTap, @NonNull AppCompatTextView tvSingleTapAction,
      @NonNull AppCompatTextView tvSwipeDown, @NonNull AppCompatTextView tvSwipeDownAction,
      @NonNull AppCompatTextView tvSwipeDownAndUp,
      @NonNull AppCompatTextView tvSwipeDownAndUpAction, @NonNull AppCompatTextView tvSwipeRight,
      @NonNull AppCompatTextView tvSwipeRightAction, @NonNull AppCompatTextView tvSwipeRightAndLeft,
      @NonNull AppCompatTextView tvSwipeRightAndLeftAction, @NonNull AppCompatTextView tvSwipeUp,
      @NonNull AppCompatTextView tvSwipeUpAction, @NonNull AppCompatTextView tvSwipeUpAndDown,
      @NonNull AppCompatTextView tvSwipeUpAndDownAction) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.llDoubleTap = llDoubleTap;
    this.llLongPress = llLongPress;
    this.llSingleTap = llSingleTap;
    this.llSwipeDown = llSwipeDown;
    this.llSwipeDownAndUp = llSwipeDownAndUp;
    this.llSwipeRight = llSwipeRight;
    this.llSwipeRightAndLeft = llSwipeRightAndLeft;
    this.llSwipeUp = llSwipeUp;
    this.llSwipeUpAndDown = llSwipeUpAndDown;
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
    this.tvSwipeRight = tvSwipeRight;
    this.tvSwipeRightAction = tvSwipeRightAction;
    this.tvSwipeRightAndLeft = tvSwipeRightAndLeft;
    this.tvSwipeRightAndLeftAction = tvSwipeRightAndLeftAction;
    this.tvSwipeUp = tvSwipeUp;
    this.tvSwipeUpAction = tvSwipeUpAction;
    this.tvSwipeUpAndDown = tvSwipeUpAndDown;
    this.tvSwipeUpAndDownAction = tvSwipeUpAndDownAction;
  }

  /**
   * Returns the same LinearLayout given to the constructor; the narrowed return type lets callers
   * use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params built from its XML attributes; they
   * are only set when some container later adds it.
   */
  @NonNull
  public static ActivityLeftEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeftEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_left_edge, parent, false);
    if (attachToParent) {
      // Because parent was passed to inflate, the root already carries layout params built for
      // parent's type, which addView then uses.
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLeftEdgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if llSwipeUp is missing, id holds R.id.llSwipeUp at the break, every later lookup
    // is skipped, and the message names llSwipeUp even if tvSwipeUp is also missing.
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // This nested bind throws its own exception, naming adContainer, before any row, toolbar or
      // text view below is looked up.
      AdsBinding binding_bannerLayout = AdsBinding.bind(rlAds);

      // The nine rows are looked up in alphabetical id order, from llDoubleTap to
      // llSwipeUpAndDown, which sets which missing row gets reported first.
      id = R.id.llDoubleTap;
      LinearLayoutCompat llDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (llDoubleTap == null) {
        break missingId;
      }

      id = R.id.llLongPress;
      LinearLayoutCompat llLongPress = ViewBindings.findChildViewById(rootView, id);
      if (llLongPress == null) {
        break missingId;
      }

      id = R.id.llSingleTap;
      LinearLayoutCompat llSingleTap = ViewBindings.findChildViewById(rootView, id);
      if (llSingleTap == null) {
        break missingId;
      }

      id = R.id.llSwipeDown;
      LinearLayoutCompat llSwipeDown = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeDown == null) {
        break missingId;
      }

      id = R.id.llSwipeDownAndUp;
      LinearLayoutCompat llSwipeDownAndUp = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeDownAndUp == null) {
        break missingId;
      }

      id = R.id.llSwipeRight;
      LinearLayoutCompat llSwipeRight = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeRight == null) {
        break missingId;
      }

      id = R.id.llSwipeRightAndLeft;
      LinearLayoutCompat llSwipeRightAndLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeRightAndLeft == null) {
        break missingId;
      }

      id = R.id.llSwipeUp;
      LinearLayoutCompat llSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeUp == null) {
        break missingId;
      }

      id = R.id.llSwipeUpAndDown;
      LinearLayoutCompat llSwipeUpAndDown = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeUpAndDown == null) {
        break missingId;
      }

      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs as soon as tbMain is found, ahead of every text view lookup.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(tbMain);

      // Text views follow, also alphabetically, each title directly before its Action partner.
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

      id = R.id.tvSwipeRightAndLeft;
      AppCompatTextView tvSwipeRightAndLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeRightAndLeft == null) {
        break missingId;
      }

      id = R.id.tvSwipeRightAndLeftAction;
      AppCompatTextView tvSwipeRightAndLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeRightAndLeftAction == null) {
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

      id = R.id.tvSwipeUpAndDownAction;
      AppCompatTextView tvSwipeUpAndDownAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeUpAndDownAction == null) {
        break missingId;
      }

      // Reached only when all 30 values are non-null; the argument order here must track the
      // constructor's parameter list one for one.
      return new ActivityLeftEdgeBinding((LinearLayout) rootView, binding_bannerLayout, llDoubleTap,
          llLongPress, llSingleTap, llSwipeDown, llSwipeDownAndUp, llSwipeRight,
          llSwipeRightAndLeft, llSwipeUp, llSwipeUpAndDown, binding_toolbar, tvDoubleTap,
          tvDoubleTapAction, tvLongPress, tvLongPressAction, tvSingleTap, tvSingleTapAction,
          tvSwipeDown, tvSwipeDownAction, tvSwipeDownAndUp, tvSwipeDownAndUpAction, tvSwipeRight,
          tvSwipeRightAction, tvSwipeRightAndLeft, tvSwipeRightAndLeftAction, tvSwipeUp,
          tvSwipeUpAction, tvSwipeUpAndDown, tvSwipeUpAndDownAction);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/llSwipeUp rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
