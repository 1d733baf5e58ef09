/*
 * Builds and shows the app's modal dialogs from view-binding layouts, each with a transparent
 * window background, wrap-content height and a width of ninety percent of the screen. Each public
 * method inflates its layout, adjusts the dialog window, wires the buttons to small private
 * handlers and then shows the dialog. Most handlers run the caller's listener and then close the
 * dialog. The website dialog checks the typed address against Patterns.WEB_URL and rewrites it to
 * an https form. It then passes the address to an OnWebsiteListener or opens it through an
 * ActivityResultLauncher. Nothing is stored between calls: each dialog's binding, listeners and
 * Dialog are captured by its button lambdas, and createBaseDialog returns its dialog without
 * showing it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.binding.BaseDialogBinding;
import app.binding.ConfirmCancelDialogBinding;
import app.binding.DismissDialogBinding;
import app.binding.OkDialogBinding;
import app.binding.SecondConfirmDialogBinding;
import app.binding.SimpleDialogBinding;
import app.binding.UpdateDialogBinding;
import app.binding.WebsiteDialogBinding;

import com.common.module.utils.CommonUtilsKt;
import com.quaroria.edgegesture.R;

import kotlin.text.StringsKt;

import app.interfaces.OnWebsiteListener;

import java.util.Locale;

/**
 * Stateless holder of static dialog helpers; every method builds a fresh Dialog, so two calls in a
 * row put two separate dialogs on screen.
 */
public final class DialogsKt {
    /**
     * Close handler for showOkDialog's close button; unlike okClick it closes the dialog without
     * calling the caller's listener.
     */
    private static final void dismissOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The flag only picks the layout, ConfirmCancelDialogBinding when true and
     * SecondConfirmDialogBinding otherwise. Both branches otherwise size the window, block
     * back-press cancelling and wire the buttons the same way.
     */
    public static final void showConfirmDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener cancelListener, boolean useConfirmCancelLayout) {
        if (useConfirmCancelLayout) {
            Dialog dialog = new Dialog(context);
            ConfirmCancelDialogBinding binding = ConfirmCancelDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the window's current attributes first keeps the theme's other settings,
                // so setAttributes below changes only size and background.
                layoutParams.copyFrom(window.getAttributes());
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The width is replaced on the next
                // line, so only the wrap-content height survives from this pair.
                layoutParams.width = -1;
                layoutParams.height = -2;
                // Ninety percent of the screen width by integer division: for a 1080-pixel screen,
                // 1080 - 108 = 972; for 1079, 1079 - 107 = 972.
                layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
                window.setAttributes(layoutParams);
            }
            // With cancelling off, back press does nothing and the two buttons are the only way to
            // close this dialog.
            dialog.setCancelable(false);
            binding.confirmButton.setOnClickListener(view -> confirmClick(onClickListener, dialog, view));
            binding.cancelButton.setOnClickListener(view -> cancelClick(cancelListener, dialog, view));
            dialog.show();
        } else {
            Dialog secondDialog = new Dialog(context);
            SecondConfirmDialogBinding secondBinding = SecondConfirmDialogBinding.inflate(LayoutInflater.from(context));
            secondDialog.setContentView(secondBinding.getRoot());
            Window secondWindow = secondDialog.getWindow();
            if (secondWindow != null) {
                WindowManager.LayoutParams secondParams = new WindowManager.LayoutParams();
                secondParams.copyFrom(secondWindow.getAttributes());
                secondWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                secondParams.width = -1;
                secondParams.height = -2;
                secondParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
                secondWindow.setAttributes(secondParams);
            }
            secondDialog.setCancelable(false);
            secondBinding.confirmButton.setOnClickListener(view -> secondConfirmClick(onClickListener, secondDialog, view));
            secondBinding.cancelButton.setOnClickListener(view -> secondCancelClick(cancelListener, secondDialog, view));
            secondDialog.show();
        }
    }

    /**
     * Runs the caller's listener before dismissing. If the listener throws, dismiss is skipped and
     * the dialog stays open.
     */
    private static final void confirmClick(View.OnClickListener onClickListener, Dialog dialog, View view) {
        onClickListener.onClick(view);
        dialog.dismiss();
    }

    private static final void cancelClick(View.OnClickListener cancelListener, Dialog dialog, View view) {
        cancelListener.onClick(view);
        dialog.dismiss();
    }

    private static final void secondConfirmClick(View.OnClickListener onClickListener, Dialog dialog, View view) {
        onClickListener.onClick(view);
        dialog.dismiss();
    }

    private static final void secondCancelClick(View.OnClickListener cancelListener, Dialog dialog, View view) {
        cancelListener.onClick(view);
        dialog.dismiss();
    }

    /**
     * Passing a null launcher is tolerated: openWebsiteClick then builds the Intent but launches
     * nothing.
     */
    public static final void showDialogForWebsite(Context context, ActivityResultLauncher<Intent> launcher, OnWebsiteListener onWebsiteListener) {
        Dialog dialog = new Dialog(context);
        WebsiteDialogBinding binding = WebsiteDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Back press closes the dialog, but taps outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
            // Focus and the soft keyboard are requested only when a window exists, so the user can
            // type at once.
            binding.websiteInput.requestFocus();
            new WindowInsetsControllerCompat(window, window.getDecorView()).show(WindowInsetsCompat.Type.ime());
        }
        // Places the cursor after any text already in the field, which matters when the layout
        // pre-fills an address.
        binding.websiteInput.setSelection(binding.websiteInput.length());
        binding.submitButton.setOnClickListener(view -> submitWebsiteClick(binding, onWebsiteListener, dialog, context, view));
        binding.openWebsiteButton.setOnClickListener(view -> openWebsiteClick(binding, launcher, context, view));
        binding.clearButton.setOnClickListener(view -> clearWebsiteClick(binding, dialog, view));
        dialog.show();
    }

    /**
     * Validates and normalizes the typed address, passes it to the listener, then dismisses. On
     * invalid input the field shows an error and the dialog stays open for correction.
     */
    private static final void submitWebsiteClick(WebsiteDialogBinding websiteDialogBinding, OnWebsiteListener onWebsiteListener, Dialog dialog, Context context, View view) {
        String websiteUrl;
        String finalUrl;
        Editable text = websiteDialogBinding.websiteInput.getText();
        // Blank or missing text is rejected before the URL pattern runs, with the same error as an
        // address that fails the pattern.
        if (text != null && !StringsKt.isBlank(text)) {
            String lowerCaseInput = String.valueOf(websiteDialogBinding.websiteInput.getText()).toLowerCase(Locale.ROOT);
            if (Patterns.WEB_URL.matcher(lowerCaseInput).matches()) {
                try {
                    String enteredUrl = String.valueOf(websiteDialogBinding.websiteInput.getText());
                    // Normalize the address to https:// with a www. host prefix, leaving m. hosts alone
                    if (StringsKt.startsWith(enteredUrl, "www.", true) || StringsKt.startsWith(enteredUrl, "https://", true) || StringsKt.startsWith(enteredUrl, "http://", true)) {
                        websiteUrl = enteredUrl;
                    } else {
                        websiteUrl = "https://www." + enteredUrl;
                    }
                    if (StringsKt.startsWith(websiteUrl, "www.", true)) {
                        websiteUrl = "https://" + websiteUrl;
                    }
                    if (StringsKt.startsWith(websiteUrl, "http://", true) && StringsKt.contains(websiteUrl, "www.", true) && !StringsKt.contains(websiteUrl, "://m.", true)) {
                        websiteUrl = "https://" + websiteUrl.substring(7);
                    }
                    if (StringsKt.startsWith(websiteUrl, "http://", true) && !StringsKt.contains(websiteUrl, "www.", true) && !StringsKt.contains(websiteUrl, "://m.", true)) {
                        websiteUrl = "https://www." + websiteUrl.substring(7);
                    }
                    if (!StringsKt.startsWith(websiteUrl, "https://", true) || StringsKt.contains(websiteUrl, "www.", true) || StringsKt.contains(websiteUrl, "://m.", true)) {
                        finalUrl = websiteUrl;
                    } else {
                        finalUrl = "https://www." + websiteUrl.substring(8);
                    }
                    // The dialog closes only after the listener returns. If it or any step above
                    // throws, the catch shows a toast and the dialog stays open.
                    onWebsiteListener.onWebsite(finalUrl);
                    dialog.dismiss();
                } catch (Exception e) {
                    OverlayUtils.showToast(context, context.getString(R.string.failed_to_open_website));
                }
            } else {
                websiteDialogBinding.websiteInput.setError(context.getString(R.string.please_enter_website));
            }
        } else {
            websiteDialogBinding.websiteInput.setError(context.getString(R.string.please_enter_website));
        }
    }

    /**
     * Normalizes the address the same way as submitWebsiteClick, then opens it with an ACTION_VIEW
     * Intent. Unlike submit, it has no blank check before the pattern, and it leaves the dialog
     * open afterwards.
     */
    private static final void openWebsiteClick(WebsiteDialogBinding websiteDialogBinding, ActivityResultLauncher launcher, Context context, View view) {
        String websiteUrl;
        String finalUrl;
        String lowerCaseInput = String.valueOf(websiteDialogBinding.websiteInput.getText()).toLowerCase(Locale.ROOT);
        if (Patterns.WEB_URL.matcher(lowerCaseInput).matches()) {
            try {
                String enteredUrl = String.valueOf(websiteDialogBinding.websiteInput.getText());
                // Normalize the address to https:// with a www. host prefix, leaving m. hosts alone
                if (StringsKt.startsWith(enteredUrl, "www.", true) || StringsKt.startsWith(enteredUrl, "https://", true) || StringsKt.startsWith(enteredUrl, "http://", true)) {
                    websiteUrl = enteredUrl;
                } else {
                    websiteUrl = "https://www." + enteredUrl;
                }
                if (StringsKt.startsWith(websiteUrl, "www.", true)) {
                    websiteUrl = "https://" + websiteUrl;
                }
                if (StringsKt.startsWith(websiteUrl, "http://", true) && StringsKt.contains(websiteUrl, "www.", true) && !StringsKt.contains(websiteUrl, "://m.", true)) {
                    websiteUrl = "https://" + websiteUrl.substring(7);
                }
                if (StringsKt.startsWith(websiteUrl, "http://", true) && !StringsKt.contains(websiteUrl, "www.", true) && !StringsKt.contains(websiteUrl, "://m.", true)) {
                    websiteUrl = "https://www." + websiteUrl.substring(7);
                }
                if (!StringsKt.startsWith(websiteUrl, "https://", true) || StringsKt.contains(websiteUrl, "www.", true) || StringsKt.contains(websiteUrl, "://m.", true)) {
                    finalUrl = websiteUrl;
                } else {
                    finalUrl = "https://www." + websiteUrl.substring(8);
                }
                // The normalized string goes to Uri.parse unchanged; handling the Intent, and any
                // result, is up to the launcher's registered callback.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                if (launcher != null) {
                    launcher.launch(intent);
                }
            } catch (Exception e) {
                // Failures from building or launching the Intent end up here as a toast; the input
                // keeps its text.
                OverlayUtils.showToast(context, context.getString(R.string.failed_to_open_website));
            }
        } else {
            websiteDialogBinding.websiteInput.setError(context.getString(R.string.please_enter_website));
        }
    }

    /**
     * Empties the input and then closes the dialog, so the clear button both resets the text and
     * dismisses.
     */
    private static final void clearWebsiteClick(WebsiteDialogBinding websiteDialogBinding, Dialog dialog, View view) {
        Editable text = websiteDialogBinding.websiteInput.getText();
        if (text != null) {
            text.clear();
        }
        dialog.dismiss();
    }

    /**
     * Informational dialog with a single OK button. Cancelling is left at its default, so back
     * press also closes it.
     */
    public static final void showSimpleDialog(Context context) {
        Dialog dialog = new Dialog(context);
        SimpleDialogBinding binding = SimpleDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        binding.okButton.setOnClickListener(view -> simpleDialogOkClick(dialog, view));
        dialog.show();
    }

    private static final void simpleDialogOkClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Like showSimpleDialog but with cancelling turned off, so its dismiss button is the only way
     * out.
     */
    public static final void showDismissDialog(Context context) {
        Dialog dialog = new Dialog(context);
        DismissDialogBinding binding = DismissDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        dialog.setCancelable(false);
        binding.dismissButton.setOnClickListener(view -> dismissDialogClick(dialog, view));
        dialog.show();
    }

    private static final void dismissDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Same behaviour as the true branch of showConfirmDialog, using the ConfirmCancelDialogBinding
     * layout; each button runs its listener and then dismisses.
     */
    public static final void showConfirmCancelDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(context);
        ConfirmCancelDialogBinding binding = ConfirmCancelDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        dialog.setCancelable(false);
        binding.confirmButton.setOnClickListener(view -> confirmCancelConfirmClick(onClickListener, dialog, view));
        binding.cancelButton.setOnClickListener(view -> confirmCancelCancelClick(cancelListener, dialog, view));
        dialog.show();
    }

    private static final void confirmCancelConfirmClick(View.OnClickListener onClickListener, Dialog dialog, View view) {
        onClickListener.onClick(view);
        dialog.dismiss();
    }

    private static final void confirmCancelCancelClick(View.OnClickListener cancelListener, Dialog dialog, View view) {
        cancelListener.onClick(view);
        dialog.dismiss();
    }

    /**
     * Update prompt: the update button starts OverlayUtils.startUpdate and the cancel button just
     * closes. Back press still closes it, while taps outside do not.
     */
    public static final void showDialogForCheckUpdate(Context context) {
        Dialog dialog = new Dialog(context);
        UpdateDialogBinding binding = UpdateDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This sets the width on a new, unused LayoutParams object. The dialog's width comes
            // from the ninety-percent assignment below.
            new WindowManager.LayoutParams().width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        binding.updateButton.setOnClickListener(view -> updateClick(context, dialog, view));
        binding.cancelButton.setOnClickListener(view -> cancelUpdateClick(dialog, view));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static final void updateClick(Context context, Dialog dialog, View view) {
        // Update work starts before the dialog closes. cancel is used here, which also runs an
        // OnCancelListener if one is set, unlike the dismiss used elsewhere.
        OverlayUtils.startUpdate(context);
        dialog.cancel();
    }

    private static final void cancelUpdateClick(Dialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Returns a sized, back-cancellable dialog holding BaseDialogBinding's layout without showing
     * it. The binding is not returned, so callers add behaviour through the Dialog itself and must
     * call show.
     */
    public static final Dialog createBaseDialog(Context context) {
        Dialog dialog = new Dialog(context);
        BaseDialogBinding binding = BaseDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The OK button runs the caller's listener and then dismisses. The close button and back press
     * close without calling it.
     */
    public static final void showOkDialog(Context context, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context);
        OkDialogBinding binding = OkDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(layoutParams);
        }
        binding.okButton.setOnClickListener(view -> okClick(onClickListener, dialog, view));
        binding.closeButton.setOnClickListener(view -> dismissOnClick(dialog, view));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Listener first, dismiss second, so the listener still sees the dialog open; an exception
     * from it leaves the dialog showing.
     */
    private static final void okClick(View.OnClickListener onClickListener, Dialog dialog, View view) {
        onClickListener.onClick(view);
        dialog.dismiss();
    }
}
