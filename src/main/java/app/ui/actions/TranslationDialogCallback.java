/*
 * Wraps another ResultCallback so that a loading dialog is closed before the translated text is
 * handed on. Each index branch does the same two steps: it dismisses the dialog if it is still
 * showing, then passes the result to the wrapped callback when one is present.
 * CameraPermissionHandler builds it with index 0 around the speech translation.
 */
package app.ui.actions;

import android.app.Dialog;

import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity;

import app.permission.LoadingDialog;

import app.translate.ResultCallback;

public final class TranslationDialogCallback implements ResultCallback {
    /**
     * Only chooses a switch branch; since all branches behave alike, any int, such as 0 or 7,
     * gives the same result.
     */
    public final int index;
    public final LoadingDialog dialog;
    public final ResultCallback callback;

    public TranslationDialogCallback(LoadingDialog dialog, ResultCallback callback, int i) {
        this.index = i;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        ResultCallback callback = this.callback;
        Dialog dialog = this.dialog;
        int index = this.index;
        // A non-String result fails here with ClassCastException before the dialog is touched; a
        // null result is passed on as null.
        String text = (String) obj;
        switch (index) {
            case 0:
                int i = HomeNewActivity.CLASS_INIT;
                // The isShowing check avoids dismissing a dialog that is already closed. Dismissal
                // comes first, so the dialog closes even when no callback is set.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(text);
                    return;
                }
                return;
            case 1:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(text);
                    return;
                }
                return;
            case 2:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(text);
                    return;
                }
                return;
            default:
                int i2 = TranslateTextActivity.CLASS_INIT;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(text);
                    return;
                }
                return;
        }
    }
}
