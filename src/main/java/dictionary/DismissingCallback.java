/*
 * Wraps a ResultCallback so that a LoadingDialog is closed before the result is forwarded as a
 * String. Both mode branches run the same steps: dismiss the dialog if it is still showing, then
 * pass the text on if a callback was given.
 */
package dictionary;

import app.translate.ResultCallback;

import app.permission.LoadingDialog;

/** Closes the loading dialog before passing the result on. */
public final class DismissingCallback implements ResultCallback {

    public final int mode;
    public final LoadingDialog dialog;
    public final ResultCallback callback;


    public DismissingCallback(LoadingDialog dialog,
                              ResultCallback callback,
                              int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if result is a non-null object that is not a
                // String.
                String text = (String) result;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // A null callback is allowed: the dialog still closes and the result is dropped.
                if (callback != null) {
                    callback.onResult(text);
                }
                return;
            }
            default: {
                String text = (String) result;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (callback != null) {
                    callback.onResult(text);
                }
                return;
            }
        }
    }
}
