package com.quaroria.edgegesture.activities;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityGestureActionSelectionBinding;
import app.dialogs.AdHelper;
import app.dialogs.DialogsKt;
import app.dialogs.OverlayUtils;
import app.interfaces.ActivityCallbacks;
import app.interfaces.OnWebsiteListener;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.quaroria.edgegesture.R;

import java.util.Locale;

/**
 * Picks what a gesture does. It returns SELECTED_ACTION with RESULT_OK (-1) using these codes: 1
 * app, 2 activity of an app, 3 file, 4 website, 5 system action, 6 clear. SELECTED_NAME always
 * comes back, plus a package or file extra where one applies.
 */
public final class GestureActionSelectionActivity extends BaseActivity<ActivityGestureActionSelectionBinding> implements ActivityCallbacks, View.OnClickListener {
    private String gestureType;
    private int selectedAction;
    /**
     * Stays true until the app, activity or system picker is opened. Back shows an interstitial
     * only while it is true, and cancel results report its inverse as IS_SHOW_ADS.
     */
    private boolean adsPending = true;
    private final ActivityResultLauncher<Intent> websiteLauncher;
    private final ActivityResultLauncher<Intent> appLauncher;
    private final ActivityResultLauncher<Intent> activityOfAppsLauncher;
    private final ActivityResultLauncher<Intent> fileLauncher;
    private final ActivityResultLauncher<Intent> customActionLauncher;

    public GestureActionSelectionActivity() {
        super(GestureActionSelectionInflater.INSTANCE);
        // All launchers are registered in the constructor, before the activity is created, as the
        // Activity Result API requires.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(), activityResult -> websiteLauncher$lambda$7(activityResult));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.websiteLauncher = registerForActivityResult;
        GestureActionSelectionActivity gestureActionSelectionActivity = this;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new StartActivityForResult(), activityResult -> appLauncher$lambda$1(gestureActionSelectionActivity, activityResult));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.appLauncher = registerForActivityResult2;
        ActivityResultLauncher<Intent> registerForActivityResult3 = registerForActivityResult(new StartActivityForResult(), activityResult -> activityOfAppsLauncher$lambda$3(gestureActionSelectionActivity, activityResult));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResult(...)");
        this.activityOfAppsLauncher = registerForActivityResult3;
        ActivityResultLauncher<Intent> registerForActivityResult4 = registerForActivityResult(new StartActivityForResult(), activityResult -> fileLauncher$lambda$5(gestureActionSelectionActivity, activityResult));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult4, "registerForActivityResult(...)");
        this.fileLauncher = registerForActivityResult4;
        ActivityResultLauncher<Intent> registerForActivityResult5 = registerForActivityResult(new StartActivityForResult(), activityResult -> customActionLauncher$lambda$9(gestureActionSelectionActivity, activityResult));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult5, "registerForActivityResult(...)");
        this.customActionLauncher = registerForActivityResult5;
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
        AdHelper.loadBanner(this, getBinding().ads.adContainer);
        readGestureType();
        setupToolbar();
        setClickListeners();
    }

    private void readGestureType() {
        Intent intent = getIntent();
        // gestureType stays null when the extra is missing, and the toolbar title is then left
        // unchanged.
        if (intent != null) {
            this.gestureType = intent.getStringExtra("GESTURE_TYPE");
        }
    }

    private void setClickListeners() {
        getBinding().toolbar.ivBack.setOnClickListener(this);
        getBinding().rlApps.setOnClickListener(this);
        getBinding().rlActivity.setOnClickListener(this);
        getBinding().rlActionContent.setOnClickListener(this);
        getBinding().rlWebsite.setOnClickListener(this);
        getBinding().rlSystem.setOnClickListener(this);
        getBinding().rlClearAction.setOnClickListener(this);
    }

    /**
     * On RESULT_OK with data, forwards the picked name and package with action code 1 and
     * finishes. RESULT_OK without data does nothing and leaves this screen open.
     */
    private static final void appLauncher$lambda$1(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(gestureActionSelectionActivity, "this$0");
        if (activityResult.getResultCode() == -1) {
            if (activityResult.getData() != null) {
                Intent data2 = activityResult.getData();
                String stringExtra = data2 != null ? data2.getStringExtra("SELECTED_NAME") : null;
                Intent data3 = activityResult.getData();
                String stringExtra2 = data3 != null ? data3.getStringExtra("SELECTED_APP_PACKAGE_NAME") : null;
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                intent.putExtra("SELECTED_NAME", stringExtra);
                intent.putExtra("SELECTED_APP_PACKAGE_NAME", stringExtra2);
                gestureActionSelectionActivity.setResult(-1, intent);
                gestureActionSelectionActivity.finish();
                return;
            }
            return;
        }
        // On cancel, a cancel result is staged with IS_SHOW_ADS but the screen stays open. The
        // caller gets it only when this screen finishes later.
        Intent intent2 = new Intent();
        intent2.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(0, intent2);
    }

    /**
     * Same contract as the app picker, but the callback reports whatever selectedAction holds at
     * that moment (2 when opened from the activity row).
     */
    private static final void activityOfAppsLauncher$lambda$3(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(gestureActionSelectionActivity, "this$0");
        if (activityResult.getResultCode() == -1) {
            if (activityResult.getData() != null) {
                Intent data = activityResult.getData();
                String stringExtra = data != null ? data.getStringExtra("SELECTED_NAME") : null;
                Intent data2 = activityResult.getData();
                String stringExtra2 = data2 != null ? data2.getStringExtra("SELECTED_APP_PACKAGE_NAME") : null;
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                intent.putExtra("SELECTED_NAME", stringExtra);
                intent.putExtra("SELECTED_APP_PACKAGE_NAME", stringExtra2);
                gestureActionSelectionActivity.setResult(-1, intent);
                gestureActionSelectionActivity.finish();
                return;
            }
            return;
        }
        Intent intent2 = new Intent();
        intent2.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(0, intent2);
    }

    private final void openFilePicker() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // 64 asks for a persistable grant, and 1 and 2 grant read and write. Together they let
        // takePersistableUriPermission succeed later.
        intent.addFlags(64);
        intent.addFlags(1);
        intent.addFlags(2);
        // The initial-folder extra only exists from API 26, so older versions open at the picker's
        // default location.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/root/primary"));
        }
        this.fileLauncher.launch(Intent.createChooser(intent, "Choose File to Upload.."));
    }

    /**
     * Returns null for a null scheme and for any scheme other than content or file. The hash test
     * only narrows the scheme; equals decides.
     */
    private final String getMimeType(Uri uri, Context context) {
        String str = null;
        String scheme = uri.getScheme();
        if (scheme != null) {
            int hashCode = scheme.hashCode();
            if (hashCode != 3143036) {
                if (hashCode != 951530617) {
                    return null;
                }
                if (!scheme.equals("content")) {
                    return null;
                }
                // For content URIs the provider reports the type, which may be null.
                str = context.getContentResolver().getType(uri);
            } else if (scheme.equals("file")) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(...)");
                // Locale.US keeps lower-casing independent of the device locale.
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase2 = fileExtensionFromUrl.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                return singleton.getMimeTypeFromExtension(lowerCase2);
            }
        }
        return str;
    }

    private static final void fileLauncher$lambda$5(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(gestureActionSelectionActivity, "this$0");
        // Ads are turned off before the result is looked at, on both success and cancel.
        BaseActivity.Companion.setAdsEnabled(false);
        if (activityResult.getResultCode() == -1) {
            if (activityResult.getData() != null) {
                Intent data = activityResult.getData();
                Uri data2 = data != null ? data.getData() : null;
                if (data2 != null) {
                    String str = null;
                    // 3 is read and write. Persisting the grant keeps the file openable after a
                    // restart.
                    gestureActionSelectionActivity.getContentResolver().takePersistableUriPermission(data2, 3);
                    Cursor query = gestureActionSelectionActivity.getContentResolver().query(data2, null, null, null, null);
                    Integer valueOf = query != null ? Integer.valueOf(query.getColumnIndex("_display_name")) : null;
                    if (query != null) {
                        query.moveToFirst();
                    }
                    if (valueOf != null) {
                        // The display name comes from the first row. If the column is absent,
                        // SELECTED_NAME is null.
                        str = query.getString(valueOf.intValue());
                    }
                    if (query != null) {
                        query.close();
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(data2, gestureActionSelectionActivity.getMimeType(data2, gestureActionSelectionActivity));
                    // The file is stored as a VIEW intent serialized to a URI string, carrying the
                    // typed document URI.
                    String uri = intent.toUri(0);
                    Intent intent2 = new Intent();
                    intent2.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                    intent2.putExtra("SELECTED_NAME", str);
                    intent2.putExtra("SELECTED_FILE_NAME", uri);
                    gestureActionSelectionActivity.setResult(-1, intent2);
                    gestureActionSelectionActivity.finish();
                    return;
                }
                return;
            }
            return;
        }
        Intent intent3 = new Intent();
        intent3.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(0, intent3);
    }

    private static final void websiteLauncher$lambda$7(ActivityResult activityResult) {
        // The website dialog's launcher only turns ads off. The site itself is returned through
        // OnWebsiteListener.
        BaseActivity.Companion.setAdsEnabled(false);
    }

    /**
     * Forwards the system action's name, which is CustomActionActivity's localized label, with
     * code 5.
     */
    private static final void customActionLauncher$lambda$9(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(gestureActionSelectionActivity, "this$0");
        if (activityResult.getResultCode() == -1) {
            if (activityResult.getData() != null) {
                Intent data = activityResult.getData();
                String stringExtra = data != null ? data.getStringExtra("SELECTED_NAME") : null;
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                intent.putExtra("SELECTED_NAME", stringExtra);
                gestureActionSelectionActivity.setResult(-1, intent);
                gestureActionSelectionActivity.finish();
                return;
            }
            return;
        }
        Intent intent2 = new Intent();
        intent2.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(0, intent2);
    }

    private void setupToolbar() {
        getBinding().toolbar.ivBack.setImageResource(R.drawable.ic_back);
        if (this.gestureType != null) {
            getBinding().toolbar.tvTitle.setText(this.gestureType);
        }
    }

    @Override
    protected ActivityCallbacks getListener() {
        return this;
    }

    @Override
    public void onClick(View v) {
        ActivityResultLauncher activityResultLauncher;
        Intent intent;
        ActivityResultLauncher activityResultLauncher2;
        Intent intent2;
        if (Intrinsics.areEqual(v, getBinding().toolbar.ivBack)) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (Intrinsics.areEqual(v, getBinding().rlApps)) {
            // adsPending is cleared only for pickers that hand back a result through a launcher.
            // The file and website paths leave it as it was.
            this.adsPending = false;
            this.selectedAction = 1;
            activityResultLauncher2 = this.appLauncher;
            intent2 = new Intent(this, AppActivity.class);
        } else {
            if (Intrinsics.areEqual(v, getBinding().rlActivity)) {
                this.adsPending = false;
                this.selectedAction = 2;
                activityResultLauncher = this.activityOfAppsLauncher;
                intent = new Intent(this, ActivityOfAppsActivity.class);
            } else if (!Intrinsics.areEqual(v, getBinding().rlActionContent)) {
                if (Intrinsics.areEqual(v, getBinding().rlWebsite)) {
                    this.selectedAction = 4;
                    // The result is set only when the dialog reports a website. Dismissing the
                    // dialog leaves this screen open with code 4 already stored.
                    DialogsKt.showDialogForWebsite(this, this.websiteLauncher, new OnWebsiteListener() {
                        @Override
                        public void onWebsite(String website) {
                            Intrinsics.checkNotNullParameter(website, "website");
                            Intent intent3 = new Intent();
                            intent3.putExtra("SELECTED_ACTION", GestureActionSelectionActivity.this.selectedAction);
                            intent3.putExtra("SELECTED_NAME", website);
                            GestureActionSelectionActivity.this.setResult(-1, intent3);
                            GestureActionSelectionActivity.this.finish();
                        }
                    });
                    return;
                }
                if (!Intrinsics.areEqual(v, getBinding().rlSystem)) {
                    if (Intrinsics.areEqual(v, getBinding().rlClearAction)) {
                        // Clearing returns at once with code 6 and an empty name, with no picker
                        // opened.
                        this.selectedAction = 6;
                        Intent intent3 = new Intent();
                        intent3.putExtra("SELECTED_ACTION", this.selectedAction);
                        intent3.putExtra("SELECTED_NAME", "");
                        setResult(-1, intent3);
                        finish();
                        return;
                    }
                    return;
                }
                this.adsPending = false;
                this.selectedAction = 5;
                activityResultLauncher = this.customActionLauncher;
                intent = new Intent(this, CustomActionActivity.class);
            } else {
                this.selectedAction = 3;
                openFilePicker();
                return;
            }
            activityResultLauncher2 = activityResultLauncher;
            intent2 = intent;
        }
        activityResultLauncher2.launch(intent2);
    }

    @Override
    public void onComplete() {
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(this, getBinding().ads.adContainer);
    }

    @Override
    protected boolean isBackHandled() {
        // After a sub-picker has been opened, back no longer shows an interstitial, but it is
        // still reported as handled.
        if (this.adsPending) {
            AdHelper.showInterstitial(this);
        }
        return true;
    }
}
