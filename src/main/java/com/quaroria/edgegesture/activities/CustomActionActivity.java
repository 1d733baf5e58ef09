package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.adapter.CustomActionListAdapter;
import app.binding.ActivityCustomActionBinding;
import app.dialogs.AdHelper;
import app.dialogs.OverlayUtils;
import app.interfaces.ActivityCallbacks;
import app.interfaces.CustomClickListener;

import com.quaroria.edgegesture.R;
import com.quaroria.edgegesture.datalayers.model.CustomActionModel;

import java.util.ArrayList;

/**
 * Lists the system actions the user can bind to a gesture. It returns the chosen action's display
 * name to the caller as SELECTED_NAME with RESULT_OK (-1).
 */
public final class CustomActionActivity extends BaseActivity<ActivityCustomActionBinding> implements ActivityCallbacks, View.OnClickListener, CustomClickListener {
    /**
     * The adapter holds the same list instance as actions, so an adapter position indexes straight
     * into actions.
     */
    private CustomActionListAdapter adapter;
    private ArrayList<CustomActionModel> actions = new ArrayList<>();

    public CustomActionActivity() {
        super(CustomActionInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        // The overlay is refreshed both when this screen comes to the front and when it leaves it.
        OverlayUtils.refreshOverlay(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        OverlayUtils.refreshOverlay(this);
        super.onPause();
    }

    /**
     * The banner starts loading before the toolbar and list are built.
     */
    private void init() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(this, getBinding().adsBinding.adContainer);
        setupToolbar();
        setBackListener();
        setupActionList();
    }

    private void setupToolbar() {
        getBinding().toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        getBinding().toolbarBinding.tvTitle.setText(getString(R.string.action));
    }

    private void setBackListener() {
        getBinding().toolbarBinding.ivBack.setOnClickListener(this);
    }

    /**
     * The order of additions is the order shown. Screenshot and lock screen exist only on API 28
     * and above. Below that, every later entry moves up two positions, so callers must match on
     * the name, not the index.
     */
    private void setupActionList() {
        ArrayList<CustomActionModel> arrayList = actions;
        String string = getString(R.string.home);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        arrayList.add(new CustomActionModel(string));
        ArrayList<CustomActionModel> arrayList2 = actions;
        String string2 = getString(R.string.expand_notification_panel);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        arrayList2.add(new CustomActionModel(string2));
        ArrayList<CustomActionModel> arrayList3 = actions;
        String string3 = getString(R.string.expand_quick_settings);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        arrayList3.add(new CustomActionModel(string3));
        ArrayList<CustomActionModel> arrayList4 = actions;
        String string4 = getString(R.string.recent_apps);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        arrayList4.add(new CustomActionModel(string4));
        if (Build.VERSION.SDK_INT >= 28) {
            ArrayList<CustomActionModel> arrayList5 = actions;
            String string5 = getString(R.string.screenshot);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            arrayList5.add(new CustomActionModel(string5));
            ArrayList<CustomActionModel> arrayList6 = actions;
            String string6 = getString(R.string.lock_screen);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            arrayList6.add(new CustomActionModel(string6));
        }
        ArrayList<CustomActionModel> arrayList7 = actions;
        String string7 = getString(R.string.switch_to_the_previous_app);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        arrayList7.add(new CustomActionModel(string7));
        ArrayList<CustomActionModel> arrayList8 = actions;
        String string8 = getString(R.string.power_dialog);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        arrayList8.add(new CustomActionModel(string8));
        ArrayList<CustomActionModel> arrayList9 = actions;
        String string9 = getString(R.string.ringtone_volume_control);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        arrayList9.add(new CustomActionModel(string9));
        ArrayList<CustomActionModel> arrayList10 = actions;
        String string10 = getString(R.string.media_volume_control);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        arrayList10.add(new CustomActionModel(string10));
        ArrayList<CustomActionModel> arrayList11 = actions;
        // The returned value is the localized string. A stored selection therefore depends on the
        // locale active when it was chosen.
        String string11 = getString(R.string.back);
        Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
        arrayList11.add(new CustomActionModel(string11));
        ArrayList<CustomActionModel> arrayList12 = actions;
        // This activity is passed both as the context and as the click listener that receives
        // onItemSelected.
        CustomActionListAdapter customActionListAdapter = new CustomActionListAdapter(this, arrayList12, this);
        adapter = customActionListAdapter;
        getBinding().customActions.setAdapter(customActionListAdapter);
    }

    @Override
    public void onComplete() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(this, getBinding().adsBinding.adContainer);
    }

    @Override
    protected boolean isBackHandled() {
        AdHelper.showInterstitial(this);
        return true;
    }

    @Override
    public void onItemSelected(int i) {
        Intent intent = new Intent();
        ArrayList<CustomActionModel> arrayList = actions;
        intent.putExtra("SELECTED_NAME", arrayList.get(i).getCustomActionName());
        setResult(-1, intent);
        finish();
    }

    @Override
    protected ActivityCallbacks getListener() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Back is routed through the dispatcher, so the toolbar arrow takes the same path as the
        // system back.
        if (Intrinsics.areEqual(v, getBinding().toolbarBinding.ivBack)) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
