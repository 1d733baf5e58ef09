/*
 * Binds the views of the fragment_edge_settings layout to typed, final fields, so callers can
 * reach each widget without doing their own lookups. A caller either inflates the layout through
 * inflate, which passes the new tree to bind, or hands an existing tree straight to bind. bind
 * searches beneath the root for each expected id in a fixed order. Only when every id is found
 * does it call the private constructor, which stores the references. The first id not found ends
 * the search and is reported in a NullPointerException. The instance holds no other state, and
 * getRoot returns the RelativeLayout root that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.edgegesture.R;
import com.quaroria.edgegesture.utils.StartPointSeekBar;

/**
 * Every field is final and is set once by the private constructor, so a binding always describes
 * one view tree. To bind a different tree, call inflate or bind again rather than changing an
 * existing instance.
 */
public final class FragmentEdgeSettingsBinding implements ViewBinding {
    /**
     * Root of the bound tree, the same object that was passed to bind, cast to RelativeLayout. A
     * tree whose top view is of another class fails in bind before this field can be set.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The two check boxes are found under R.id.cbDisableOnHome and R.id.cbDisableOnTheSystemUi.
     * Like every public field here, each one is non-null, because bind throws rather than build a
     * binding when a lookup comes back empty.
     */
    @NonNull
    public final AppCompatCheckBox cbDisableOnHome;

    @NonNull
    public final AppCompatCheckBox cbDisableOnTheSystemUi;

    /**
     * The fields from ivBackgroundColor through ivOnKeyboardGo are typed as AppCompatImageView.
     * The matching layout entries must create that class or a subclass, otherwise the assignment
     * in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivBackgroundColor;

    @NonNull
    public final AppCompatImageView ivBarColor;

    @NonNull
    public final AppCompatImageView ivDisableOnThisAppGo;

    @NonNull
    public final AppCompatImageView ivEdgeControlExpand;

    @NonNull
    public final AppCompatImageView ivEdgeStyleGo;

    @NonNull
    public final AppCompatImageView ivExpand;

    @NonNull
    public final AppCompatImageView ivForegroundColor;

    @NonNull
    public final AppCompatImageView ivOnKeyboardGo;

    /**
     * Held as LinearLayoutCompat. This field type must stay in step with the class the layout
     * declares under R.id.llOnKeyboard, because bind casts the found view to this type.
     */
    @NonNull
    public final LinearLayoutCompat llOnKeyboard;

    /**
     * rbHide and rbOverlapped are held as two separate RadioButton fields. Nothing in this class
     * links their checked states.
     */
    @NonNull
    public final RadioButton rbHide;

    @NonNull
    public final RadioButton rbOverlapped;

    /**
     * The seven RelativeLayout fields, rlDisableOnTheseApps through rlEdgeStyleInsideSetting, are
     * found beneath the root and never as the root itself. rlEdgeSettings is therefore a different
     * view from rootView, even though both are RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlDisableOnTheseApps;

    @NonNull
    public final RelativeLayout rlEdgeControlInside;

    @NonNull
    public final RelativeLayout rlEdgeDisable;

    @NonNull
    public final RelativeLayout rlEdgeInsideSetting;

    @NonNull
    public final RelativeLayout rlEdgeSettings;

    @NonNull
    public final RelativeLayout rlEdgeStyle;

    @NonNull
    public final RelativeLayout rlEdgeStyleInsideSetting;

    /**
     * Five of the seek bars are AppCompatSeekBar, while the two offset bars use StartPointSeekBar.
     * The fields are not interchangeable, so code that handles all seek bars the same way must
     * deal with both types.
     */
    @NonNull
    public final AppCompatSeekBar sbHorizontalLength;

    /**
     * StartPointSeekBar comes from the app's utils package, not from AppCompat. The layout entry
     * for R.id.sbHorizontalOffset must create that class, and the same holds for sbVerticalOffset.
     */
    @NonNull
    public final StartPointSeekBar sbHorizontalOffset;

    @NonNull
    public final AppCompatSeekBar sbHorizontalThickness;

    @NonNull
    public final AppCompatSeekBar sbSwipeThreshold;

    @NonNull
    public final AppCompatSeekBar sbThickness;

    @NonNull
    public final AppCompatSeekBar sbVerticalLength;

    @NonNull
    public final StartPointSeekBar sbVerticalOffset;

    /**
     * The only SwitchCompat in the binding, found under R.id.swEdgeBar.
     */
    @NonNull
    public final SwitchCompat swEdgeBar;

    /**
     * Every field from tvBar through tvVerticalOffsetMinimumPercent is an AppCompatTextView.
     * Several come as triples: a label plus MaximumPercent and MinimumPercent views. Each view in
     * a triple is looked up as its own id, and no shared container for the triple is recorded
     * here.
     */
    @NonNull
    public final AppCompatTextView tvBar;

    @NonNull
    public final AppCompatTextView tvBarColor;

    @NonNull
    public final AppCompatTextView tvDisableOnHome;

    @NonNull
    public final AppCompatTextView tvDisableOnHomeDescription;

    @NonNull
    public final AppCompatTextView tvDisableOnTheSystemUi;

    @NonNull
    public final AppCompatTextView tvDisableOnTheSystemUiDescription;

    @NonNull
    public final AppCompatTextView tvDisableOnTheseApps;

    @NonNull
    public final AppCompatTextView tvEdgeControl;

    @NonNull
    public final AppCompatTextView tvEdgeSettings;

    @NonNull
    public final AppCompatTextView tvEdgeStyle;

    @NonNull
    public final AppCompatTextView tvHorizontalLength;

    @NonNull
    public final AppCompatTextView tvHorizontalLengthMaximumPercent;

    @NonNull
    public final AppCompatTextView tvHorizontalLengthMinimumPercent;

    @NonNull
    public final AppCompatTextView tvHorizontalOffset;

    @NonNull
    public final AppCompatTextView tvHorizontalOffsetMaximumPercent;

    @NonNull
    public final AppCompatTextView tvHorizontalOffsetMinimumPercent;

    @NonNull
    public final AppCompatTextView tvHorizontalThickness;

    @NonNull
    public final AppCompatTextView tvHorizontalThicknessMaximumPercent;

    @NonNull
    public final AppCompatTextView tvHorizontalThicknessMinimumPercent;

    @NonNull
    public final AppCompatTextView tvIconBackgroundColor;

    @NonNull
    public final AppCompatTextView tvIconForegroundColor;

    @NonNull
    public final AppCompatTextView tvOnKeyboard;

    @NonNull
    public final AppCompatTextView tvOnKeyboardSelected;

    @NonNull
    public final AppCompatTextView tvSwipeThreshold;

    @NonNull
    public final AppCompatTextView tvSwipeThresholdMaximumPercent;

    @NonNull
    public final AppCompatTextView tvSwipeThresholdMinimumPercent;

    @NonNull
    public final AppCompatTextView tvThickness;

    @NonNull
    public final AppCompatTextView tvThicknessMaximumPercent;

    @NonNull
    public final AppCompatTextView tvThicknessMinimumPercent;

    @NonNull
    public final AppCompatTextView tvVerticalLength;

    @NonNull
    public final AppCompatTextView tvVerticalLengthMaximumPercent;

    @NonNull
    public final AppCompatTextView tvVerticalLengthMinimumPercent;

    @NonNull
    public final AppCompatTextView tvVerticalOffset;

    @NonNull
    public final AppCompatTextView tvVerticalOffsetMaximumPercent;

    @NonNull
    public final AppCompatTextView tvVerticalOffsetMinimumPercent;

    /**
     * The remaining fields are typed as plain View, so bind accepts any view class under these
     * ids. Callers that need a subclass must cast it themselves.
     */
    @NonNull
    public final View viewAboveHorizontalThickness;

    @NonNull
    public final View viewBelowEdgeControl;

    @NonNull
    public final View viewDividerLine;

    @NonNull
    public final View viewEdgeStyleNine;

    @NonNull
    public final View viewEdgeStyleOne;

    @NonNull
    public final View viewEdgeStyleThree;

    @NonNull
    public final View viewEdgeStyleTwo;

    @NonNull
    public final View viewEight;

    @NonNull
    public final View viewEleven;

    @NonNull
    public final View viewFive;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewNine;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewSix;

    @NonNull
    public final View viewTen;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    /**
     * Private, so bind is the only way to get an instance, and every instance has passed bind's
     * checks. The parameters come in the same order as the fields are declared and are stored one
     * to one.
     */
    private FragmentEdgeSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox cbDisableOnHome,
            @NonNull AppCompatCheckBox cbDisableOnTheSystemUi,
            @NonNull AppCompatImageView ivBackgroundColor, @NonNull AppCompatImageView ivBarColor,
            @NonNull AppCompatImageView ivDisableOnThisAppGo,
            @NonNull AppCompatImageView ivEdgeControlExpand,
            @NonNull AppCompatImageView ivEdgeStyleGo, @NonNull AppCompatImageView ivExpand,
            @NonNull AppCompatImageView ivForegroundColor,
            @NonNull AppCompatImageView ivOnKeyboardGo,
            @NonNull LinearLayoutCompat llOnKeyboard, @NonNull RadioButton rbHide,
            @NonNull RadioButton rbOverlapped, @NonNull RelativeLayout rlDisableOnTheseApps,
            @NonNull RelativeLayout rlEdgeControlInside, @NonNull RelativeLayout rlEdgeDisable,
            @NonNull RelativeLayout rlEdgeInsideSetting, @NonNull RelativeLayout rlEdgeSettings,
            @NonNull RelativeLayout rlEdgeStyle, @NonNull RelativeLayout rlEdgeStyleInsideSetting,
            @NonNull AppCompatSeekBar sbHorizontalLength,
            @NonNull StartPointSeekBar sbHorizontalOffset,
            @NonNull AppCompatSeekBar sbHorizontalThickness,
            @NonNull AppCompatSeekBar sbSwipeThreshold, @NonNull AppCompatSeekBar sbThickness,
            @NonNull AppCompatSeekBar sbVerticalLength,
            @NonNull StartPointSeekBar sbVerticalOffset, @NonNull SwitchCompat swEdgeBar,
            @NonNull AppCompatTextView tvBar, @NonNull AppCompatTextView tvBarColor,
            @NonNull AppCompatTextView tvDisableOnHome,
            @NonNull AppCompatTextView tvDisableOnHomeDescription,
            @NonNull AppCompatTextView tvDisableOnTheSystemUi,
            @NonNull AppCompatTextView tvDisableOnTheSystemUiDescription,
            @NonNull AppCompatTextView tvDisableOnTheseApps,
            @NonNull AppCompatTextView tvEdgeControl, @NonNull AppCompatTextView tvEdgeSettings,
            @NonNull AppCompatTextView tvEdgeStyle, @NonNull AppCompatTextView tvHorizontalLength,
            @NonNull AppCompatTextView tvHorizontalLengthMaximumPercent,
            @NonNull AppCompatTextView tvHorizontalLengthMinimumPercent,
            @NonNull AppCompatTextView tvHorizontalOffset,
            @NonNull AppCompatTextView tvHorizontalOffsetMaximumPercent,
            @NonNull AppCompatTextView tvHorizontalOffsetMinimumPercent,
            @NonNull AppCompatTextView tvHorizontalThickness,
            @NonNull AppCompatTextView tvHorizontalThicknessMaximumPercent,
            @NonNull AppCompatTextView tvHorizontalThicknessMinimumPercent,
            @NonNull AppCompatTextView tvIconBackgroundColor,
            @NonNull AppCompatTextView tvIconForegroundColor, @NonNull AppCompatTextView tvOnKeyboard,
            @NonNull AppCompatTextView tvOnKeyboardSelected,
            @NonNull AppCompatTextView tvSwipeThreshold,
            @NonNull AppCompatTextView tvSwipeThresholdMaximumPercent,
            @NonNull AppCompatTextView tvSwipeThresholdMinimumPercent,
            @NonNull AppCompatTextView tvThickness,
            @NonNull AppCompatTextView tvThicknessMaximumPercent,
            @NonNull AppCompatTextView tvThicknessMinimumPercent,
            @NonNull AppCompatTextView tvVerticalLength,
            @NonNull AppCompatTextView tvVerticalLengthMaximumPercent,
            @NonNull AppCompatTextView tvVerticalLengthMinimumPercent,
            @NonNull AppCompatTextView tvVerticalOffset,
            @NonNull AppCompatTextView tvVerticalOffsetMaximumPercent,
            @NonNull AppCompatTextView tvVerticalOffsetMinimumPercent,
            @NonNull View viewAboveHorizontalThickness, @NonNull View viewBelowEdgeControl,
            @NonNull View viewDividerLine, @NonNull View viewEdgeStyleNine,
            @NonNull View viewEdgeStyleOne, @NonNull View viewEdgeStyleThree,
            @NonNull View viewEdgeStyleTwo, @NonNull View viewEight, @NonNull View viewEleven,
            @NonNull View viewFive, @NonNull View viewFour, @NonNull View viewNine,
            @NonNull View viewOne, @NonNull View viewSix, @NonNull View viewTen,
            @NonNull View viewThree, @NonNull View viewTwo) {
        // Each assignment stores the reference it is given, with no check. The non-null guarantee
        // rests entirely on bind finishing all its lookups before it calls this constructor.
        this.rootView = rootView;
        this.cbDisableOnHome = cbDisableOnHome;
        this.cbDisableOnTheSystemUi = cbDisableOnTheSystemUi;
        this.ivBackgroundColor = ivBackgroundColor;
        this.ivBarColor = ivBarColor;
        this.ivDisableOnThisAppGo = ivDisableOnThisAppGo;
        this.ivEdgeControlExpand = ivEdgeControlExpand;
        this.ivEdgeStyleGo = ivEdgeStyleGo;
        this.ivExpand = ivExpand;
        this.ivForegroundColor = ivForegroundColor;
        this.ivOnKeyboardGo = ivOnKeyboardGo;
        this.llOnKeyboard = llOnKeyboard;
        this.rbHide = rbHide;
        this.rbOverlapped = rbOverlapped;
        this.rlDisableOnTheseApps = rlDisableOnTheseApps;
        this.rlEdgeControlInside = rlEdgeControlInside;
        this.rlEdgeDisable = rlEdgeDisable;
        this.rlEdgeInsideSetting = rlEdgeInsideSetting;
        this.rlEdgeSettings = rlEdgeSettings;
        this.rlEdgeStyle = rlEdgeStyle;
        this.rlEdgeStyleInsideSetting = rlEdgeStyleInsideSetting;
        this.sbHorizontalLength = sbHorizontalLength;
        this.sbHorizontalOffset = sbHorizontalOffset;
        this.sbHorizontalThickness = sbHorizontalThickness;
        this.sbSwipeThreshold = sbSwipeThreshold;
        this.sbThickness = sbThickness;
        this.sbVerticalLength = sbVerticalLength;
        this.sbVerticalOffset = sbVerticalOffset;
        this.swEdgeBar = swEdgeBar;
        this.tvBar = tvBar;
        this.tvBarColor = tvBarColor;
        this.tvDisableOnHome = tvDisableOnHome;
        this.tvDisableOnHomeDescription = tvDisableOnHomeDescription;
        this.tvDisableOnTheSystemUi = tvDisableOnTheSystemUi;
        this.tvDisableOnTheSystemUiDescription = tvDisableOnTheSystemUiDescription;
        this.tvDisableOnTheseApps = tvDisableOnTheseApps;
        this.tvEdgeControl = tvEdgeControl;
        this.tvEdgeSettings = tvEdgeSettings;
        this.tvEdgeStyle = tvEdgeStyle;
        this.tvHorizontalLength = tvHorizontalLength;
        this.tvHorizontalLengthMaximumPercent = tvHorizontalLengthMaximumPercent;
        this.tvHorizontalLengthMinimumPercent = tvHorizontalLengthMinimumPercent;
        this.tvHorizontalOffset = tvHorizontalOffset;
        this.tvHorizontalOffsetMaximumPercent = tvHorizontalOffsetMaximumPercent;
        this.tvHorizontalOffsetMinimumPercent = tvHorizontalOffsetMinimumPercent;
        this.tvHorizontalThickness = tvHorizontalThickness;
        this.tvHorizontalThicknessMaximumPercent = tvHorizontalThicknessMaximumPercent;
        this.tvHorizontalThicknessMinimumPercent = tvHorizontalThicknessMinimumPercent;
        this.tvIconBackgroundColor = tvIconBackgroundColor;
        this.tvIconForegroundColor = tvIconForegroundColor;
        this.tvOnKeyboard = tvOnKeyboard;
        this.tvOnKeyboardSelected = tvOnKeyboardSelected;
        this.tvSwipeThreshold = tvSwipeThreshold;
        this.tvSwipeThresholdMaximumPercent = tvSwipeThresholdMaximumPercent;
        this.tvSwipeThresholdMinimumPercent = tvSwipeThresholdMinimumPercent;
        this.tvThickness = tvThickness;
        this.tvThicknessMaximumPercent = tvThicknessMaximumPercent;
        this.tvThicknessMinimumPercent = tvThicknessMinimumPercent;
        this.tvVerticalLength = tvVerticalLength;
        this.tvVerticalLengthMaximumPercent = tvVerticalLengthMaximumPercent;
        this.tvVerticalLengthMinimumPercent = tvVerticalLengthMinimumPercent;
        this.tvVerticalOffset = tvVerticalOffset;
        this.tvVerticalOffsetMaximumPercent = tvVerticalOffsetMaximumPercent;
        this.tvVerticalOffsetMinimumPercent = tvVerticalOffsetMinimumPercent;
        // The plain View fields are assigned last, matching their place at the end of both the
        // parameter list and bind's argument list.
        this.viewAboveHorizontalThickness = viewAboveHorizontalThickness;
        this.viewBelowEdgeControl = viewBelowEdgeControl;
        this.viewDividerLine = viewDividerLine;
        this.viewEdgeStyleNine = viewEdgeStyleNine;
        this.viewEdgeStyleOne = viewEdgeStyleOne;
        this.viewEdgeStyleThree = viewEdgeStyleThree;
        this.viewEdgeStyleTwo = viewEdgeStyleTwo;
        this.viewEight = viewEight;
        this.viewEleven = viewEleven;
        this.viewFive = viewFive;
        this.viewFour = viewFour;
        this.viewNine = viewNine;
        this.viewOne = viewOne;
        this.viewSix = viewSix;
        this.viewTen = viewTen;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    /**
     * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers get
     * the root's real class without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root without any lookup, so every call yields the same view.
        return rootView;
    }

    /**
     * Builds a new view tree from R.layout.fragment_edge_settings and binds it. parent may be null
     * only when attachToParent is false, because the attach branch calls parent.addView on it
     * directly.
     */
    @NonNull
    public static FragmentEdgeSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false makes inflate return the new tree's own root,
        // which bind needs. Passing parent still lets LayoutInflater build layout params for that
        // root based on the parent's type.
        View root = inflater.inflate(R.layout.fragment_edge_settings, parent, false);
        // Attaching is a separate step, done after inflation and before binding. A caller that
        // asks not to attach gets a detached tree whose root params were still built for parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the whole new tree, even when it is already attached. Any lookup failure
        // reaches the caller as the NullPointerException thrown in bind.
        return bind(root);
    }

    /**
     * Wraps an existing view tree. rootView must be a ViewGroup and a RelativeLayout, and it must
     * hold, beneath it, a view of a matching class for every id below. Example: if rootView is a
     * FrameLayout with every child present, all lookups succeed, and then the cast at the return
     * throws ClassCastException instead of the NullPointerException used for missing ids.
     */
    @NonNull
    public static FragmentEdgeSettingsBinding bind(@NonNull View rootView) {
        // Looks up every child view in turn; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call with one break.
        // id is declared outside the block, so its last value is still in scope at the throw.
        missingId: {
            // id is set before each lookup, so when a null check breaks out, the variable names
            // the view that was just searched for.
            id = R.id.cbDisableOnHome;
            // ViewBindings.findChildViewById asks each direct child of rootView, in order, for the
            // id through findViewById and returns the first hit. It returns null if no child has
            // the id or if rootView is not a ViewGroup, and it never examines rootView itself.
            // With a non-ViewGroup root, this first lookup already returns null, so the error
            // names cbDisableOnHome.
            AppCompatCheckBox cbDisableOnHome = ViewBindings.findChildViewById(rootView, id);
            if (cbDisableOnHome == null) {
                break missingId;
            }

            // Lookups run strictly in this order, so when several ids are absent only the earliest
            // is reported. Example: if cbDisableOnTheSystemUi and viewTwo are both missing, id
            // holds R.id.cbDisableOnTheSystemUi at the break, and viewTwo is never searched for.
            id = R.id.cbDisableOnTheSystemUi;
            AppCompatCheckBox cbDisableOnTheSystemUi = ViewBindings.findChildViewById(rootView, id);
            if (cbDisableOnTheSystemUi == null) {
                break missingId;
            }

            id = R.id.ivBackgroundColor;
            // The result type is inferred from the local variable. A view found under this id that
            // is not an AppCompatImageView throws ClassCastException at this assignment and never
            // reaches the null check.
            AppCompatImageView ivBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundColor == null) {
                break missingId;
            }

            id = R.id.ivBarColor;
            AppCompatImageView ivBarColor = ViewBindings.findChildViewById(rootView, id);
            if (ivBarColor == null) {
                break missingId;
            }

            id = R.id.ivDisableOnThisAppGo;
            AppCompatImageView ivDisableOnThisAppGo = ViewBindings.findChildViewById(rootView, id);
            if (ivDisableOnThisAppGo == null) {
                break missingId;
            }

            id = R.id.ivEdgeControlExpand;
            // Each found view is held only in a local until the constructor call. A failure part
            // way through leaves no partly built binding; the locals found so far are simply
            // dropped.
            AppCompatImageView ivEdgeControlExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivEdgeControlExpand == null) {
                break missingId;
            }

            id = R.id.ivEdgeStyleGo;
            AppCompatImageView ivEdgeStyleGo = ViewBindings.findChildViewById(rootView, id);
            if (ivEdgeStyleGo == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ivForegroundColor;
            AppCompatImageView ivForegroundColor = ViewBindings.findChildViewById(rootView, id);
            if (ivForegroundColor == null) {
                break missingId;
            }

            id = R.id.ivOnKeyboardGo;
            AppCompatImageView ivOnKeyboardGo = ViewBindings.findChildViewById(rootView, id);
            if (ivOnKeyboardGo == null) {
                break missingId;
            }

            id = R.id.llOnKeyboard;
            // The found view must be a LinearLayoutCompat. A plain LinearLayout under this id
            // would fail the inferred cast, since LinearLayoutCompat does not extend it.
            LinearLayoutCompat llOnKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (llOnKeyboard == null) {
                break missingId;
            }

            id = R.id.rbHide;
            // If the layout uses the same id twice, the copy under the earliest direct child of
            // rootView wins, because the search stops at the first child subtree that returns a
            // match.
            RadioButton rbHide = ViewBindings.findChildViewById(rootView, id);
            if (rbHide == null) {
                break missingId;
            }

            id = R.id.rbOverlapped;
            // rbOverlapped is searched for separately from rbHide. Finding one says nothing about
            // the other, and each has its own null check.
            RadioButton rbOverlapped = ViewBindings.findChildViewById(rootView, id);
            if (rbOverlapped == null) {
                break missingId;
            }

            id = R.id.rlDisableOnTheseApps;
            RelativeLayout rlDisableOnTheseApps = ViewBindings.findChildViewById(rootView, id);
            if (rlDisableOnTheseApps == null) {
                break missingId;
            }

            id = R.id.rlEdgeControlInside;
            RelativeLayout rlEdgeControlInside = ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeControlInside == null) {
                break missingId;
            }

            id = R.id.rlEdgeDisable;
            RelativeLayout rlEdgeDisable = ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeDisable == null) {
                break missingId;
            }

            id = R.id.rlEdgeInsideSetting;
            RelativeLayout rlEdgeInsideSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeInsideSetting == null) {
                break missingId;
            }

            id = R.id.rlEdgeSettings;
            // Because the root is skipped, this lookup cannot return rootView, even if the root
            // itself carried R.id.rlEdgeSettings. A view with this id must exist further down the
            // tree.
            RelativeLayout rlEdgeSettings = ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeSettings == null) {
                break missingId;
            }

            id = R.id.rlEdgeStyle;
            RelativeLayout rlEdgeStyle = ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeStyle == null) {
                break missingId;
            }

            id = R.id.rlEdgeStyleInsideSetting;
            // Whether or not this view sits inside another container listed here, the search
            // starts from rootView's children, so parent containers need not be resolved first.
            RelativeLayout rlEdgeStyleInsideSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlEdgeStyleInsideSetting == null) {
                break missingId;
            }

            id = R.id.sbHorizontalLength;
            // sbHorizontalLength must be an AppCompatSeekBar or a subclass of it. A plain
            // android.widget.SeekBar fails the cast, because AppCompatSeekBar extends SeekBar and
            // not the other way round.
            AppCompatSeekBar sbHorizontalLength = ViewBindings.findChildViewById(rootView, id);
            if (sbHorizontalLength == null) {
                break missingId;
            }

            id = R.id.sbHorizontalOffset;
            // The inferred type here is StartPointSeekBar. A view under this id that cannot be
            // assigned to that class throws ClassCastException instead of being reported as
            // missing.
            StartPointSeekBar sbHorizontalOffset = ViewBindings.findChildViewById(rootView, id);
            if (sbHorizontalOffset == null) {
                break missingId;
            }

            id = R.id.sbHorizontalThickness;
            AppCompatSeekBar sbHorizontalThickness = ViewBindings.findChildViewById(rootView, id);
            if (sbHorizontalThickness == null) {
                break missingId;
            }

            id = R.id.sbSwipeThreshold;
            AppCompatSeekBar sbSwipeThreshold = ViewBindings.findChildViewById(rootView, id);
            if (sbSwipeThreshold == null) {
                break missingId;
            }

            id = R.id.sbThickness;
            AppCompatSeekBar sbThickness = ViewBindings.findChildViewById(rootView, id);
            if (sbThickness == null) {
                break missingId;
            }

            id = R.id.sbVerticalLength;
            AppCompatSeekBar sbVerticalLength = ViewBindings.findChildViewById(rootView, id);
            if (sbVerticalLength == null) {
                break missingId;
            }

            id = R.id.sbVerticalOffset;
            // As with sbHorizontalOffset, this id must create a StartPointSeekBar, or the
            // assignment fails before the null check.
            StartPointSeekBar sbVerticalOffset = ViewBindings.findChildViewById(rootView, id);
            if (sbVerticalOffset == null) {
                break missingId;
            }

            id = R.id.swEdgeBar;
            // SwitchCompat is the AppCompat switch class. A framework Switch under this id would
            // fail the cast, because the two classes are not in a subclass relation.
            SwitchCompat swEdgeBar = ViewBindings.findChildViewById(rootView, id);
            if (swEdgeBar == null) {
                break missingId;
            }

            id = R.id.tvBar;
            // The text view lookups start here and continue through the percent views. All of them
            // infer AppCompatTextView, so a plain TextView in the layout fails the cast.
            AppCompatTextView tvBar = ViewBindings.findChildViewById(rootView, id);
            if (tvBar == null) {
                break missingId;
            }

            id = R.id.tvBarColor;
            AppCompatTextView tvBarColor = ViewBindings.findChildViewById(rootView, id);
            if (tvBarColor == null) {
                break missingId;
            }

            id = R.id.tvDisableOnHome;
            // A title view and its description view are separate ids. A layout that merges them
            // into one view fails at the first id it drops.
            AppCompatTextView tvDisableOnHome = ViewBindings.findChildViewById(rootView, id);
            if (tvDisableOnHome == null) {
                break missingId;
            }

            id = R.id.tvDisableOnHomeDescription;
            AppCompatTextView tvDisableOnHomeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDisableOnHomeDescription == null) {
                break missingId;
            }

            id = R.id.tvDisableOnTheSystemUi;
            AppCompatTextView tvDisableOnTheSystemUi = ViewBindings.findChildViewById(rootView, id);
            if (tvDisableOnTheSystemUi == null) {
                break missingId;
            }

            id = R.id.tvDisableOnTheSystemUiDescription;
            AppCompatTextView tvDisableOnTheSystemUiDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDisableOnTheSystemUiDescription == null) {
                break missingId;
            }

            id = R.id.tvDisableOnTheseApps;
            AppCompatTextView tvDisableOnTheseApps = ViewBindings.findChildViewById(rootView, id);
            if (tvDisableOnTheseApps == null) {
                break missingId;
            }

            id = R.id.tvEdgeControl;
            AppCompatTextView tvEdgeControl = ViewBindings.findChildViewById(rootView, id);
            if (tvEdgeControl == null) {
                break missingId;
            }

            id = R.id.tvEdgeSettings;
            AppCompatTextView tvEdgeSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvEdgeSettings == null) {
                break missingId;
            }

            id = R.id.tvEdgeStyle;
            AppCompatTextView tvEdgeStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvEdgeStyle == null) {
                break missingId;
            }

            id = R.id.tvHorizontalLength;
            AppCompatTextView tvHorizontalLength = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalLength == null) {
                break missingId;
            }

            id = R.id.tvHorizontalLengthMaximumPercent;
            // The maximum and minimum percent views are found independently of the label before
            // them. Removing just one of the three from the layout breaks bind at that one id.
            AppCompatTextView tvHorizontalLengthMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalLengthMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvHorizontalLengthMinimumPercent;
            AppCompatTextView tvHorizontalLengthMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalLengthMinimumPercent == null) {
                break missingId;
            }

            id = R.id.tvHorizontalOffset;
            AppCompatTextView tvHorizontalOffset = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalOffset == null) {
                break missingId;
            }

            id = R.id.tvHorizontalOffsetMaximumPercent;
            AppCompatTextView tvHorizontalOffsetMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalOffsetMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvHorizontalOffsetMinimumPercent;
            AppCompatTextView tvHorizontalOffsetMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalOffsetMinimumPercent == null) {
                break missingId;
            }

            id = R.id.tvHorizontalThickness;
            AppCompatTextView tvHorizontalThickness = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalThickness == null) {
                break missingId;
            }

            id = R.id.tvHorizontalThicknessMaximumPercent;
            AppCompatTextView tvHorizontalThicknessMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalThicknessMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvHorizontalThicknessMinimumPercent;
            AppCompatTextView tvHorizontalThicknessMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvHorizontalThicknessMinimumPercent == null) {
                break missingId;
            }

            id = R.id.tvIconBackgroundColor;
            AppCompatTextView tvIconBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (tvIconBackgroundColor == null) {
                break missingId;
            }

            id = R.id.tvIconForegroundColor;
            AppCompatTextView tvIconForegroundColor = ViewBindings.findChildViewById(rootView, id);
            if (tvIconForegroundColor == null) {
                break missingId;
            }

            id = R.id.tvOnKeyboard;
            AppCompatTextView tvOnKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (tvOnKeyboard == null) {
                break missingId;
            }

            id = R.id.tvOnKeyboardSelected;
            // tvOnKeyboardSelected is found without any reference to llOnKeyboard, which was
            // resolved earlier. Like every id here, it is reached by searching from rootView's
            // children.
            AppCompatTextView tvOnKeyboardSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvOnKeyboardSelected == null) {
                break missingId;
            }

            id = R.id.tvSwipeThreshold;
            AppCompatTextView tvSwipeThreshold = ViewBindings.findChildViewById(rootView, id);
            if (tvSwipeThreshold == null) {
                break missingId;
            }

            id = R.id.tvSwipeThresholdMaximumPercent;
            AppCompatTextView tvSwipeThresholdMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSwipeThresholdMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvSwipeThresholdMinimumPercent;
            AppCompatTextView tvSwipeThresholdMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSwipeThresholdMinimumPercent == null) {
                break missingId;
            }

            id = R.id.tvThickness;
            AppCompatTextView tvThickness = ViewBindings.findChildViewById(rootView, id);
            if (tvThickness == null) {
                break missingId;
            }

            id = R.id.tvThicknessMaximumPercent;
            AppCompatTextView tvThicknessMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvThicknessMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvThicknessMinimumPercent;
            AppCompatTextView tvThicknessMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvThicknessMinimumPercent == null) {
                break missingId;
            }

            id = R.id.tvVerticalLength;
            AppCompatTextView tvVerticalLength = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalLength == null) {
                break missingId;
            }

            id = R.id.tvVerticalLengthMaximumPercent;
            AppCompatTextView tvVerticalLengthMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalLengthMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvVerticalLengthMinimumPercent;
            AppCompatTextView tvVerticalLengthMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalLengthMinimumPercent == null) {
                break missingId;
            }

            id = R.id.tvVerticalOffset;
            AppCompatTextView tvVerticalOffset = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalOffset == null) {
                break missingId;
            }

            id = R.id.tvVerticalOffsetMaximumPercent;
            AppCompatTextView tvVerticalOffsetMaximumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalOffsetMaximumPercent == null) {
                break missingId;
            }

            id = R.id.tvVerticalOffsetMinimumPercent;
            AppCompatTextView tvVerticalOffsetMinimumPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalOffsetMinimumPercent == null) {
                break missingId;
            }

            id = R.id.viewAboveHorizontalThickness;
            // For the plain View fields, the inferred type is View itself, so any view class under
            // these ids passes. Only a missing id can make these lookups fail.
            View viewAboveHorizontalThickness = ViewBindings.findChildViewById(rootView, id);
            if (viewAboveHorizontalThickness == null) {
                break missingId;
            }

            id = R.id.viewBelowEdgeControl;
            View viewBelowEdgeControl = ViewBindings.findChildViewById(rootView, id);
            if (viewBelowEdgeControl == null) {
                break missingId;
            }

            id = R.id.viewDividerLine;
            View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLine == null) {
                break missingId;
            }

            id = R.id.viewEdgeStyleNine;
            // Lookups follow the ASCII order of the id names, so viewEdgeStyleNine is checked
            // before viewEdgeStyleOne. Which failure gets reported depends on that order alone.
            View viewEdgeStyleNine = ViewBindings.findChildViewById(rootView, id);
            if (viewEdgeStyleNine == null) {
                break missingId;
            }

            id = R.id.viewEdgeStyleOne;
            View viewEdgeStyleOne = ViewBindings.findChildViewById(rootView, id);
            if (viewEdgeStyleOne == null) {
                break missingId;
            }

            id = R.id.viewEdgeStyleThree;
            View viewEdgeStyleThree = ViewBindings.findChildViewById(rootView, id);
            if (viewEdgeStyleThree == null) {
                break missingId;
            }

            id = R.id.viewEdgeStyleTwo;
            View viewEdgeStyleTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewEdgeStyleTwo == null) {
                break missingId;
            }

            id = R.id.viewEight;
            View viewEight = ViewBindings.findChildViewById(rootView, id);
            if (viewEight == null) {
                break missingId;
            }

            id = R.id.viewEleven;
            View viewEleven = ViewBindings.findChildViewById(rootView, id);
            if (viewEleven == null) {
                break missingId;
            }

            id = R.id.viewFive;
            View viewFive = ViewBindings.findChildViewById(rootView, id);
            if (viewFive == null) {
                break missingId;
            }

            id = R.id.viewFour;
            View viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }

            id = R.id.viewNine;
            View viewNine = ViewBindings.findChildViewById(rootView, id);
            if (viewNine == null) {
                break missingId;
            }

            id = R.id.viewOne;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.viewSix;
            View viewSix = ViewBindings.findChildViewById(rootView, id);
            if (viewSix == null) {
                break missingId;
            }

            id = R.id.viewTen;
            View viewTen = ViewBindings.findChildViewById(rootView, id);
            if (viewTen == null) {
                break missingId;
            }

            id = R.id.viewThree;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.viewTwo;
            // viewTwo is the last lookup. Getting past this check means every id above was found.
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // The constructor runs only after every lookup has succeeded. Its arguments are
            // positional, and many neighbours share a type, so their order must match the
            // constructor's parameters exactly: a swap still compiles but binds the wrong views.
            // The cast to RelativeLayout is the one check that the missingId handling does not
            // cover.
            return new FragmentEdgeSettingsBinding((RelativeLayout) rootView, cbDisableOnHome,
                    cbDisableOnTheSystemUi, ivBackgroundColor, ivBarColor, ivDisableOnThisAppGo,
                    ivEdgeControlExpand, ivEdgeStyleGo, ivExpand, ivForegroundColor, ivOnKeyboardGo,
                    llOnKeyboard, rbHide, rbOverlapped, rlDisableOnTheseApps, rlEdgeControlInside,
                    rlEdgeDisable, rlEdgeInsideSetting, rlEdgeSettings, rlEdgeStyle,
                    rlEdgeStyleInsideSetting, sbHorizontalLength, sbHorizontalOffset,
                    sbHorizontalThickness, sbSwipeThreshold, sbThickness, sbVerticalLength,
                    sbVerticalOffset, swEdgeBar, tvBar, tvBarColor, tvDisableOnHome,
                    tvDisableOnHomeDescription, tvDisableOnTheSystemUi,
                    tvDisableOnTheSystemUiDescription, tvDisableOnTheseApps, tvEdgeControl,
                    tvEdgeSettings, tvEdgeStyle, tvHorizontalLength,
                    tvHorizontalLengthMaximumPercent, tvHorizontalLengthMinimumPercent,
                    tvHorizontalOffset, tvHorizontalOffsetMaximumPercent,
                    tvHorizontalOffsetMinimumPercent, tvHorizontalThickness,
                    tvHorizontalThicknessMaximumPercent, tvHorizontalThicknessMinimumPercent,
                    tvIconBackgroundColor, tvIconForegroundColor, tvOnKeyboard, tvOnKeyboardSelected,
                    tvSwipeThreshold, tvSwipeThresholdMaximumPercent,
                    tvSwipeThresholdMinimumPercent, tvThickness, tvThicknessMaximumPercent,
                    tvThicknessMinimumPercent, tvVerticalLength, tvVerticalLengthMaximumPercent,
                    tvVerticalLengthMinimumPercent, tvVerticalOffset, tvVerticalOffsetMaximumPercent,
                    tvVerticalOffsetMinimumPercent, viewAboveHorizontalThickness, viewBelowEdgeControl,
                    viewDividerLine, viewEdgeStyleNine, viewEdgeStyleOne, viewEdgeStyleThree,
                    viewEdgeStyleTwo, viewEight, viewEleven, viewFive, viewFour, viewNine, viewOne,
                    viewSix, viewTen, viewThree, viewTwo);
        }
        // Reached only through a break, since a full pass returns inside the block.
        // getResourceName turns the numeric id into its package:id/name form, and throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException whose message ends with the resource
        // name, for example id/tvBar when that was the first id not found. Callers that catch a
        // different exception type will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
