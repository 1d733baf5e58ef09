/*
 * Wraps the activity_of_apps layout, which holds a Lottie animation, an ads section, a
 * CustomRecyclerView, a toolbar and a text view. bind finds all of them in one pass, and they are
 * stored as final references. The ads and toolbar sections are kept as AdsBinding and
 * ToolbarBinding objects built from the views it finds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import com.quaroria.edgegesture.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOfAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from id lavLoading. In the same way, appsList comes from rvApps and loadingText from
   * tvLottie.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final CustomRecyclerView appsList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView loadingText;

  private ActivityOfAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull AdsBinding adsLayout,
      @NonNull CustomRecyclerView appsList, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView loadingText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.adsLayout = adsLayout;
    this.appsList = appsList;
    this.toolbar = toolbar;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflating, so the inflater hands back the new root. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_of_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Built right after its lookup, so a failure inside AdsBinding.bind surfaces before rvApps,
      // tbMain and tvLottie are checked.
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.rvApps;
      CustomRecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      id = R.id.tvLottie;
      AppCompatTextView tvLottie = ViewBindings.findChildViewById(rootView, id);
      if (tvLottie == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new ActivityOfAppsBinding((RelativeLayout) rootView, lavLoading, binding_rlAds, rvApps,
          binding_tbMain, tvLottie);
    }
    // id still holds the lookup that failed, for example rvApps when the list is absent.
    // getResourceName turns it into a package:id/rvApps name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
