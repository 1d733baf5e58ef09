/*
 * Shows a promo screen built from stored ad data. It parses the saved JSON with Gson and fills the
 * logo, description and button from the change status, then waits for a tap. The navigate button
 * opens the status's store URL in a viewer. Skip starts MainActivity with a comeFromDemo flag and
 * closes this screen.
 */
package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.binding.ActivityDemoBinding;
import app.dialogs.AdDataStorage;
import app.interfaces.ActivityCallbacks;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.google.gson.Gson;
import com.quaroria.edgegesture.R;

import kotlin.text.Regex;

import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

public final class DemoActivity extends BaseActivity<ActivityDemoBinding> implements View.OnClickListener {
    /**
     * Set once in init and read again in onClick for the store URL.
     */
    private AdDataResponse adDataResponse;

    public DemoActivity() {
        super(DemoInflater.INSTANCE);
    }

    @Override
    protected boolean isBackHandled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, rather than returning to a previous screen.
        finishAffinity();
    }

    private void init() {
        AdDataResponse adDataResponse = new Gson().fromJson(AdDataStorage.readAdData(this), AdDataResponse.class);
        // Throws if the JSON parses to null, so the rest of init can use the response without null
        // checks; its changeStatus may still be null.
        Intrinsics.checkNotNullExpressionValue(adDataResponse, "fromJson(...)");
        this.adDataResponse = adDataResponse;
        ChangeStatus changeStatus = adDataResponse.getChangeStatus();
        // A failure to load the logo is caught and only printed, so the description and button
        // still get filled.
        try {
            Glide.with(this).load(changeStatus != null ? changeStatus.getAppLogo() : null).into(getBinding().logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBinding().description.setText(changeStatus != null ? changeStatus.getDescription() : null);
        boolean hasNameAndLabel = false;
        if (changeStatus != null) {
            String buttonText = changeStatus.getButtonText();
            if (buttonText != null) {
                // Limit 0 means no limit, so empty parts stay in the list until the backward scan
                // below trims the ones at the end.
                List<String> split = new Regex("##").split(buttonText, 0);
                // Trailing empty parts are dropped before counting
                List<String> parts = CollectionsKt.emptyList();
                ListIterator<String> iterator = split.listIterator(split.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        // After previous, nextIndex is the index of the last non-empty part, so
                        // take keeps everything up to and including it; if every part is empty,
                        // parts stays empty.
                        parts = CollectionsKt.take(split, iterator.nextIndex() + 1);
                        break;
                    }
                }
                String[] nameAndLabel = parts.toArray(new String[0]);
                // Exactly two parts split the display: "Tool##Open" or "Tool##Open##" give the
                // name Tool and the button Open, while "##Open" gives an empty name. "A##B##C", or
                // text without ##, puts the whole raw string on the button.
                if (nameAndLabel.length == 2) {
                    hasNameAndLabel = true;
                }
            }
        }
        if (!hasNameAndLabel) {
            getBinding().navigate.setText(changeStatus != null ? changeStatus.getButtonText() : null);
        } else {
            // hasNameAndLabel is true only when changeStatus and its button text are non-null and
            // split into two parts. Both indexes below are therefore in range.
            String[] nameAndLabel = null;
            String buttonText = changeStatus.getButtonText();
            if (buttonText != null) {
                List<String> split = new Regex("##").split(buttonText, 0);
                List<String> parts = CollectionsKt.emptyList();
                ListIterator<String> iterator = split.listIterator(split.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        parts = CollectionsKt.take(split, iterator.nextIndex() + 1);
                        break;
                    }
                }
                nameAndLabel = parts.toArray(new String[0]);
            }
            getBinding().name.setText(nameAndLabel != null ? nameAndLabel[0] : null);
            getBinding().navigate.setText(nameAndLabel != null ? nameAndLabel[1] : null);
        }
        setClickListeners();
    }

    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        // Clicks are told apart by view id; a null view or any other id does nothing.
        if (viewId != null && viewId.intValue() == R.id.tvNavigate) {
            AdDataResponse adDataResponse = this.adDataResponse;
            if (adDataResponse == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adDataResponse");
            }
            ChangeStatus changeStatus = adDataResponse.getChangeStatus();
            // A null status or URL makes openUrl do nothing.
            openUrl(changeStatus != null ? changeStatus.getPlayStoreUrl() : null);
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.tvSkip) {
            navigateToMain();
        }
    }

    private final void setClickListeners() {
        getBinding().navigate.setOnClickListener(this);
        getBinding().skip.setOnClickListener(this);
    }

    private final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives comeFromDemo set to true, and finish then removes this screen, so
        // back from MainActivity does not return here.
        intent.putExtra("comeFromDemo", true);
        startActivity(intent);
        finish();
    }

    private final void openUrl(String url) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    protected ActivityCallbacks getListener() {
        // This screen supplies no ActivityCallbacks, unlike the other activities here.
        return null;
    }
}
