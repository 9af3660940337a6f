/*
 * Performs one view action, chosen by code, when run. Code 0 animates the view's scale back to 1,
 * which ends RateDialog's pulse; code 1 requests a new layout pass. Any other code focuses the
 * view and asks InputMethodManager to show the soft keyboard for it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewRunnable(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                view.animate().scaleY(1f).scaleX(1f).start();
                break;
            case 1:
                view.requestLayout();
                break;
            default:
                // Focus is requested first because the input method shows the keyboard for the
                // focused view.
                view.requestFocus();
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                break;
        }
    }
}
