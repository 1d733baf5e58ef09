/*
 * Lets the user choose what a gesture does and returns that choice to the caller as a result
 * Intent. Clear returns at once, website opens a dialog and file opens the system document picker.
 * The other rows start a picker activity. Five launchers registered in the constructor deliver the
 * results. Each callback copies the picked name, package or file intent into a result tagged with
 * the numeric SELECTED_ACTION code, then finishes. onClick sets selectedAction and adsPending, and
 * those callbacks and isBackHandled read them later, so the click must come before its callback.
 */
package com.quaroria.edgegesture.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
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

public final class GestureActionSelectionActivity extends BaseActivity<ActivityGestureActionSelectionBinding> implements ActivityCallbacks, View.OnClickListener {
    /**
     * Title text from the GESTURE_TYPE extra; it stays null when the intent or extra is absent,
     * and the toolbar title is then left unchanged.
     */
    private String gestureType;
    /**
     * Code of the chosen row, copied into SELECTED_ACTION: 1 apps, 2 activity of an app, 3 file, 4
     * website, 5 system action, 6 clear.
     */
    private int selectedAction;
    /**
     * True until the user opens the app, activity or system picker; back shows an interstitial
     * only while it is true, and a canceled picker reports IS_SHOW_ADS as its inverse.
     */
    private boolean adsPending = true;
    private final ActivityResultLauncher<Intent> websiteLauncher;
    private final ActivityResultLauncher<Intent> appLauncher;
    private final ActivityResultLauncher<Intent> activityOfAppsLauncher;
    private final ActivityResultLauncher<Intent> fileLauncher;
    private final ActivityResultLauncher<Intent> customActionLauncher;

    public GestureActionSelectionActivity() {
        super(GestureActionSelectionInflater.INSTANCE);
        // Launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the activity reaches STARTED; registering later, for
        // example in a click, would throw.
        this.websiteLauncher = registerForActivityResult(new StartActivityForResult(), activityResult -> onWebsiteResult(activityResult));
        this.appLauncher = registerForActivityResult(new StartActivityForResult(), activityResult -> onAppResult(this, activityResult));
        this.activityOfAppsLauncher = registerForActivityResult(new StartActivityForResult(), activityResult -> onActivityOfAppsResult(this, activityResult));
        this.fileLauncher = registerForActivityResult(new StartActivityForResult(), activityResult -> onFileResult(this, activityResult));
        this.customActionLauncher = registerForActivityResult(new StartActivityForResult(), activityResult -> onCustomActionResult(this, activityResult));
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
        // Must run before setupToolbar, which reads gestureType for the title.
        readGestureType();
        setupToolbar();
        setClickListeners();
    }

    private void readGestureType() {
        Intent intent = getIntent();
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
     * An OK result with data forwards the picked app's name and package, plus the current action
     * code, and finishes. OK without data leaves both the result and the screen untouched. Any
     * other code sets RESULT_CANCELED with IS_SHOW_ADS but keeps this screen open.
     */
    private static final void onAppResult(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            if (activityResult.getData() != null) {
                Intent data = activityResult.getData();
                String selectedName = data.getStringExtra("SELECTED_NAME");
                String selectedPackage = data.getStringExtra("SELECTED_APP_PACKAGE_NAME");
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                intent.putExtra("SELECTED_NAME", selectedName);
                intent.putExtra("SELECTED_APP_PACKAGE_NAME", selectedPackage);
                gestureActionSelectionActivity.setResult(RESULT_OK, intent);
                gestureActionSelectionActivity.finish();
                return;
            }
            return;
        }
        Intent canceledResult = new Intent();
        // onClick clears adsPending before launching the app picker, so IS_SHOW_ADS is true on
        // this path.
        canceledResult.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(RESULT_CANCELED, canceledResult);
    }

    /**
     * Same handling as onAppResult, for the screen that picks an activity of an app; it uses the
     * same name and package keys.
     */
    private static final void onActivityOfAppsResult(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            if (activityResult.getData() != null) {
                Intent data = activityResult.getData();
                String selectedName = data.getStringExtra("SELECTED_NAME");
                String selectedPackage = data.getStringExtra("SELECTED_APP_PACKAGE_NAME");
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                intent.putExtra("SELECTED_NAME", selectedName);
                intent.putExtra("SELECTED_APP_PACKAGE_NAME", selectedPackage);
                gestureActionSelectionActivity.setResult(RESULT_OK, intent);
                gestureActionSelectionActivity.finish();
                return;
            }
            return;
        }
        Intent canceledResult = new Intent();
        canceledResult.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(RESULT_CANCELED, canceledResult);
    }

    /**
     * Opens any file type through a chooser; on API 26 (O) and later the picker is asked to start
     * at the primary external storage root.
     */
    private final void openFilePicker() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A persistable grant with read and write lets takePersistableUriPermission succeed
        // later.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/root/primary"));
        }
        // The result goes to onFileResult through fileLauncher.
        this.fileLauncher.launch(Intent.createChooser(intent, "Choose File to Upload.."));
    }

    private final String getMimeType(Uri uri, Context context) {
        String mimeType = null;
        String scheme = uri.getScheme();
        if (scheme != null) {
            // A scheme reaches the resolver only if it equals "content", and the extension map
            // only if it equals "file"; every other scheme returns null.
            int hashCode = scheme.hashCode();
            if (hashCode != 3143036) {
                if (hashCode != 951530617) {
                    return null;
                }
                if (!scheme.equals("content")) {
                    return null;
                }
                mimeType = context.getContentResolver().getType(uri);
            } else if (scheme.equals("file")) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                return singleton.getMimeTypeFromExtension(fileExtensionFromUrl.toLowerCase(Locale.US));
            }
        }
        return mimeType;
    }

    private static final void onFileResult(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        // Runs before the result code is checked, so ads are switched off after every return from
        // the file picker, canceled or not; an OK result with no data or no URI then sets nothing.
        BaseActivity.Companion.setAdsEnabled(false);
        if (activityResult.getResultCode() == RESULT_OK) {
            if (activityResult.getData() != null) {
                Uri fileUri = activityResult.getData().getData();
                if (fileUri != null) {
                    String displayName = null;
                    // Persisting the read and write grant keeps the file openable after a restart.
                    gestureActionSelectionActivity.getContentResolver().takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Cursor cursor = gestureActionSelectionActivity.getContentResolver().query(fileUri, null, null, null, null);
                    Integer nameColumn = cursor != null ? Integer.valueOf(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) : null;
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    if (nameColumn != null) {
                        // The display name comes from the first row. nameColumn is null only when
                        // the query gave no cursor, and SELECTED_NAME is then null.
                        displayName = cursor.getString(nameColumn.intValue());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    // getMimeType may return null, and setDataAndType then stores the URI with no
                    // type.
                    viewIntent.setDataAndType(fileUri, gestureActionSelectionActivity.getMimeType(fileUri, gestureActionSelectionActivity));
                    // The view Intent is flattened by toUri(0) into a string, sent as
                    // SELECTED_FILE_NAME, from which Intent.parseUri can rebuild it.
                    String viewIntentUri = viewIntent.toUri(0);
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                    intent.putExtra("SELECTED_NAME", displayName);
                    intent.putExtra("SELECTED_FILE_NAME", viewIntentUri);
                    gestureActionSelectionActivity.setResult(RESULT_OK, intent);
                    gestureActionSelectionActivity.finish();
                    return;
                }
                return;
            }
            return;
        }
        Intent canceledResult = new Intent();
        canceledResult.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(RESULT_CANCELED, canceledResult);
    }

    /**
     * Only switches ads off and ignores what the website launcher returns; the chosen site comes
     * back through the dialog's OnWebsiteListener.
     */
    private static final void onWebsiteResult(ActivityResult activityResult) {
        BaseActivity.Companion.setAdsEnabled(false);
    }

    /**
     * Forwards the label chosen in CustomActionActivity under SELECTED_NAME, with action code 5
     * set in onClick; cancel handling matches the other pickers.
     */
    private static final void onCustomActionResult(GestureActionSelectionActivity gestureActionSelectionActivity, ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            if (activityResult.getData() != null) {
                String selectedName = activityResult.getData().getStringExtra("SELECTED_NAME");
                Intent intent = new Intent();
                intent.putExtra("SELECTED_ACTION", gestureActionSelectionActivity.selectedAction);
                intent.putExtra("SELECTED_NAME", selectedName);
                gestureActionSelectionActivity.setResult(RESULT_OK, intent);
                gestureActionSelectionActivity.finish();
                return;
            }
            return;
        }
        Intent canceledResult = new Intent();
        canceledResult.putExtra("IS_SHOW_ADS", !gestureActionSelectionActivity.adsPending);
        gestureActionSelectionActivity.setResult(RESULT_CANCELED, canceledResult);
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

    /**
     * Each row sets selectedAction before anything is launched, so the result callbacks read the
     * right code. The app, activity and system rows also clear adsPending and share the launch at
     * the end. Website, file and clear return early without touching adsPending.
     */
    @Override
    public void onClick(View v) {
        ActivityResultLauncher<Intent> launcher;
        Intent intent;
        if (v == getBinding().toolbar.ivBack) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (v == getBinding().rlApps) {
            this.adsPending = false;
            this.selectedAction = 1;
            launcher = this.appLauncher;
            intent = new Intent(this, AppActivity.class);
        } else {
            if (v == getBinding().rlActivity) {
                this.adsPending = false;
                this.selectedAction = 2;
                launcher = this.activityOfAppsLauncher;
                intent = new Intent(this, ActivityOfAppsActivity.class);
            } else if (v != getBinding().rlActionContent) {
                if (v == getBinding().rlWebsite) {
                    this.selectedAction = 4;
                    // The dialog also receives websiteLauncher; the site the user enters arrives
                    // in onWebsite, which returns it under SELECTED_NAME with code 4.
                    DialogsKt.showDialogForWebsite(this, this.websiteLauncher, new OnWebsiteListener() {
                        @Override
                        public void onWebsite(String website) {
                            Intent result = new Intent();
                            result.putExtra("SELECTED_ACTION", GestureActionSelectionActivity.this.selectedAction);
                            result.putExtra("SELECTED_NAME", website);
                            GestureActionSelectionActivity.this.setResult(RESULT_OK, result);
                            GestureActionSelectionActivity.this.finish();
                        }
                    });
                    return;
                }
                if (v != getBinding().rlSystem) {
                    if (v == getBinding().rlClearAction) {
                        this.selectedAction = 6;
                        Intent result = new Intent();
                        result.putExtra("SELECTED_ACTION", this.selectedAction);
                        // Clearing returns an empty name with code 6 straight away, without
                        // opening any picker.
                        result.putExtra("SELECTED_NAME", "");
                        setResult(RESULT_OK, result);
                        finish();
                        return;
                    }
                    // Clicks on any other view do nothing.
                    return;
                }
                this.adsPending = false;
                this.selectedAction = 5;
                launcher = this.customActionLauncher;
                intent = new Intent(this, CustomActionActivity.class);
            } else {
                // The rlActionContent row opens the file picker, and onFileResult finishes the
                // work.
                this.selectedAction = 3;
                openFilePicker();
                return;
            }
        }
        // Only the app, activity and system branches reach this launch, each one having set
        // launcher and intent.
        launcher.launch(intent);
    }

    @Override
    public void onComplete() {
        // Reloads both ad types into the banner container, as init does.
        AdHelper.loadInterstitial(this);
        AdHelper.loadBanner(this, getBinding().ads.adContainer);
    }

    @Override
    protected boolean isBackHandled() {
        // Once a picker has been opened, back skips the interstitial; it returns true either way.
        if (this.adsPending) {
            AdHelper.showInterstitial(this);
        }
        return true;
    }
}
