/*
 * Binds the activity_edge_settings layout: a LinearLayoutCompat, a TabLayout, a ViewPager2 and the
 * tbMain toolbar wrapped in a nested ToolbarBinding. inflate creates the tree and passes its root
 * to bind. bind checks llTab, tbMain, tlEdge and vpEdges in that order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaroria.edgegesture.R;

/**
 * Only bind constructs instances, after all four lookups succeeded, so every public field is
 * non-null.
 */
public final class EdgeSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from the ids, which the error message would show: tabs comes from llTab,
   * tabLayout from tlEdge and pager from vpEdges.
   */
  @NonNull
  public final LinearLayoutCompat tabs;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private EdgeSettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutCompat tabs,
      @NonNull ToolbarBinding toolbarBinding, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdgeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdgeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than the parent. The manual
    // attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edge_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdgeSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.llTab;
      LinearLayoutCompat tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The nested ToolbarBinding.bind throws for missing toolbar children before tlEdge and
      // vpEdges are checked.
      id = R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbMain);

      id = R.id.tlEdge;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpEdges;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child matched, so a wrong root type fails
      // with ClassCastException, not the missing-id message.
      return new EdgeSettingsBinding((RelativeLayout) rootView, tabs, toolbarBinding, tabLayout,
          pager);
    }
    // A missing vpEdges, for example, is reported only after llTab, tbMain and tlEdge were all
    // found and the toolbar was bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
