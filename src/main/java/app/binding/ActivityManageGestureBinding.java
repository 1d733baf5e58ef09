/*
 * Collects typed references to the views of the activity_manage_gesture layout. For each of the
 * bottom, left and right edges there is a ConstraintLayout, two image views, a SwitchCompat and
 * two text views, plus one toolbar binding. inflate builds the view tree and hands it to bind,
 * which finds every view by id in a fixed order and stops at the first id it cannot find. The
 * private constructor runs only when every lookup succeeds, so each public field is non-null for
 * the life of the instance. getRoot gives callers the RelativeLayout at the top of the tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaroria.edgegesture.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityManageGestureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires this root to be a RelativeLayout and casts it only when
   * building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three ConstraintLayout fields carry different names from their ids. bind fills this one
   * from clBottomSwipe, and leftSwipeLayout and rightSwipeLayout from clLeftSwipe and
   * clRightSwipe.
   */
  @NonNull
  public final ConstraintLayout bottomSwipeLayout;

  @NonNull
  public final ConstraintLayout leftSwipeLayout;

  @NonNull
  public final ConstraintLayout rightSwipeLayout;

  @NonNull
  public final AppCompatImageView ivBottomDivider;

  @NonNull
  public final AppCompatImageView ivBottomSwipeGesture;

  @NonNull
  public final AppCompatImageView ivLeftDivider;

  @NonNull
  public final AppCompatImageView ivLeftSwipeGesture;

  @NonNull
  public final AppCompatImageView ivRightDivider;

  @NonNull
  public final AppCompatImageView ivRightSwipeGesture;

  /**
   * The switches also come from ids named differently from these fields: swBottomGesture,
   * swLeftGesture and swRightGesture.
   */
  @NonNull
  public final SwitchCompat bottomGestureSwitch;

  @NonNull
  public final SwitchCompat leftGestureSwitch;

  @NonNull
  public final SwitchCompat rightGestureSwitch;

  /**
   * Built by ToolbarBinding.bind from the view with id tbMain.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBottomEdge;

  @NonNull
  public final AppCompatTextView tvBottomGestureDescription;

  @NonNull
  public final AppCompatTextView tvLeftEdge;

  @NonNull
  public final AppCompatTextView tvLeftGestureDescription;

  @NonNull
  public final AppCompatTextView tvRightEdge;

  @NonNull
  public final AppCompatTextView tvRightGestureDescription;

  /**
   * All twenty arguments are passed by position. The six image views, six text views, three
   * switches and three layouts each share a type, so exchanging two same-typed arguments here or
   * in bind compiles without complaint. The argument order in bind's return must match this
   * parameter list exactly.
   */
  private ActivityManageGestureBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomSwipeLayout, @NonNull ConstraintLayout leftSwipeLayout,
      @NonNull ConstraintLayout rightSwipeLayout, @NonNull AppCompatImageView ivBottomDivider,
      @NonNull AppCompatImageView ivBottomSwipeGesture, @NonNull AppCompatImageView ivLeftDivider,
      @NonNull AppCompatImageView ivLeftSwipeGesture, @NonNull AppCompatImageView ivRightDivider,
      @NonNull AppCompatImageView ivRightSwipeGesture, @NonNull SwitchCompat bottomGestureSwitch,
      @NonNull SwitchCompat leftGestureSwitch, @NonNull SwitchCompat rightGestureSwitch,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvBottomEdge,
      @NonNull AppCompatTextView tvBottomGestureDescription,
      @NonNull AppCompatTextView tvLeftEdge,
      @NonNull AppCompatTextView tvLeftGestureDescription,
      @NonNull AppCompatTextView tvRightEdge,
      @NonNull AppCompatTextView tvRightGestureDescription) {
    this.rootView = rootView;
    this.bottomSwipeLayout = bottomSwipeLayout;
    this.leftSwipeLayout = leftSwipeLayout;
    this.rightSwipeLayout = rightSwipeLayout;
    this.ivBottomDivider = ivBottomDivider;
    this.ivBottomSwipeGesture = ivBottomSwipeGesture;
    this.ivLeftDivider = ivLeftDivider;
    this.ivLeftSwipeGesture = ivLeftSwipeGesture;
    this.ivRightDivider = ivRightDivider;
    this.ivRightSwipeGesture = ivRightSwipeGesture;
    this.bottomGestureSwitch = bottomGestureSwitch;
    this.leftGestureSwitch = leftGestureSwitch;
    this.rightGestureSwitch = rightGestureSwitch;
    this.toolbar = toolbar;
    this.tvBottomEdge = tvBottomEdge;
    this.tvBottomGestureDescription = tvBottomGestureDescription;
    this.tvLeftEdge = tvLeftEdge;
    this.tvLeftGestureDescription = tvLeftGestureDescription;
    this.tvRightEdge = tvRightEdge;
    this.tvRightGestureDescription = tvRightGestureDescription;
  }

  /**
   * Narrows the View declared by ViewBinding to RelativeLayout, returning the same root that was
   * given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the inflater hands back the
    // new root, which bind needs. The parent is still used to build layout params, and with
    // attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.activity_manage_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs bind on the freshly inflated tree. If a view is missing, the exception escapes after
    // the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityManageGestureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and the first failure is the one reported. Reordering them
      // changes which id is named when several are absent: if clLeftSwipe and swRightGesture are
      // both missing, only clLeftSwipe appears in the message.
      id = R.id.clBottomSwipe;
      ConstraintLayout clBottomSwipe = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSwipe == null) {
        break missingId;
      }

      id = R.id.clLeftSwipe;
      ConstraintLayout clLeftSwipe = ViewBindings.findChildViewById(rootView, id);
      if (clLeftSwipe == null) {
        break missingId;
      }

      id = R.id.clRightSwipe;
      ConstraintLayout clRightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (clRightSwipe == null) {
        break missingId;
      }

      id = R.id.ivBottomDivider;
      AppCompatImageView ivBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivBottomSwipeGesture;
      AppCompatImageView ivBottomSwipeGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSwipeGesture == null) {
        break missingId;
      }

      id = R.id.ivLeftDivider;
      AppCompatImageView ivLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDivider == null) {
        break missingId;
      }

      id = R.id.ivLeftSwipeGesture;
      AppCompatImageView ivLeftSwipeGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSwipeGesture == null) {
        break missingId;
      }

      id = R.id.ivRightDivider;
      AppCompatImageView ivRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDivider == null) {
        break missingId;
      }

      id = R.id.ivRightSwipeGesture;
      AppCompatImageView ivRightSwipeGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSwipeGesture == null) {
        break missingId;
      }

      id = R.id.swBottomGesture;
      // A view under this id that is not a SwitchCompat fails the implicit generic cast with
      // ClassCastException rather than breaking to the missing-id path.
      SwitchCompat swBottomGesture = ViewBindings.findChildViewById(rootView, id);
      if (swBottomGesture == null) {
        break missingId;
      }

      id = R.id.swLeftGesture;
      SwitchCompat swLeftGesture = ViewBindings.findChildViewById(rootView, id);
      if (swLeftGesture == null) {
        break missingId;
      }

      id = R.id.swRightGesture;
      SwitchCompat swRightGesture = ViewBindings.findChildViewById(rootView, id);
      if (swRightGesture == null) {
        break missingId;
      }

      // The view is stored as the ToolbarBinding built from it, not as a raw view. Unlike
      // activity_main, this layout has no ads section.
      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws propagates from here unchanged, before the six text
      // views are checked.
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvBottomEdge;
      AppCompatTextView tvBottomEdge = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomEdge == null) {
        break missingId;
      }

      id = R.id.tvBottomGestureDescription;
      AppCompatTextView tvBottomGestureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGestureDescription == null) {
        break missingId;
      }

      id = R.id.tvLeftEdge;
      AppCompatTextView tvLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftEdge == null) {
        break missingId;
      }

      id = R.id.tvLeftGestureDescription;
      AppCompatTextView tvLeftGestureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftGestureDescription == null) {
        break missingId;
      }

      id = R.id.tvRightEdge;
      AppCompatTextView tvRightEdge = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEdge == null) {
        break missingId;
      }

      id = R.id.tvRightGestureDescription;
      AppCompatTextView tvRightGestureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRightGestureDescription == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root of another class that
      // holds every view fails here with ClassCastException.
      return new ActivityManageGestureBinding((RelativeLayout) rootView, clBottomSwipe, clLeftSwipe,
          clRightSwipe, ivBottomDivider, ivBottomSwipeGesture, ivLeftDivider, ivLeftSwipeGesture,
          ivRightDivider, ivRightSwipeGesture, swBottomGesture, swLeftGesture, swRightGesture,
          binding_tbMain, tvBottomEdge, tvBottomGestureDescription, tvLeftEdge,
          tvLeftGestureDescription, tvRightEdge, tvRightGestureDescription);
    }
    // getResourceName returns package:type/entry, so a missing swLeftGesture gives a message
    // ending in package:id/swLeftGesture. The absence is signalled by throwing a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
