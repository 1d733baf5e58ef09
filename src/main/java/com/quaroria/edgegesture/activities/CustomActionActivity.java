/*
 * Shows a fixed list of system actions and returns the one the user taps to the activity that
 * started it. The list is built once in onCreate and handed to the adapter. When the adapter
 * reports a selection, the list is read again by position. The chosen label goes back in a
 * SELECTED_NAME extra with RESULT_OK, and then the activity finishes. Ads are loaded at start and
 * again in onComplete, and back shows an interstitial.
 */
package com.quaroria.edgegesture.activities;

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

public final class CustomActionActivity extends BaseActivity<ActivityCustomActionBinding> implements ActivityCallbacks, View.OnClickListener, CustomClickListener {
    private CustomActionListAdapter adapter;
    /**
     * onItemSelected reads this same list by the position the adapter reports, so its order is the
     * order on screen.
     */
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
        OverlayUtils.refreshOverlay(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        OverlayUtils.refreshOverlay(this);
        super.onPause();
    }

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
     * Screenshot and lock screen are added only on API 28 (P) and later, so on older devices every
     * later entry moves up two places; for example, Back is index 10 on P and later but index 8
     * below it.
     */
    private void setupActionList() {
        actions.add(new CustomActionModel(getString(R.string.home)));
        actions.add(new CustomActionModel(getString(R.string.expand_notification_panel)));
        actions.add(new CustomActionModel(getString(R.string.expand_quick_settings)));
        actions.add(new CustomActionModel(getString(R.string.recent_apps)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            actions.add(new CustomActionModel(getString(R.string.screenshot)));
            actions.add(new CustomActionModel(getString(R.string.lock_screen)));
        }
        actions.add(new CustomActionModel(getString(R.string.switch_to_the_previous_app)));
        actions.add(new CustomActionModel(getString(R.string.power_dialog)));
        actions.add(new CustomActionModel(getString(R.string.ringtone_volume_control)));
        actions.add(new CustomActionModel(getString(R.string.media_volume_control)));
        actions.add(new CustomActionModel(getString(R.string.back)));
        adapter = new CustomActionListAdapter(this, actions, this);
        getBinding().customActions.setAdapter(adapter);
    }

    @Override
    public void onComplete() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(this, getBinding().adsBinding.adContainer);
    }

    @Override
    protected boolean isBackHandled() {
        AdHelper.showInterstitial(this);
        // Returns true in every case, after asking AdHelper to show the interstitial.
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent();
        // The result carries the localized label text, not an index or code, so the receiver gets
        // the string as shown in the current language.
        intent.putExtra("SELECTED_NAME", actions.get(position).getCustomActionName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected ActivityCallbacks getListener() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().toolbarBinding.ivBack) {
            // Going through the dispatcher sends the toolbar arrow down the same back path as the
            // system back action.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
