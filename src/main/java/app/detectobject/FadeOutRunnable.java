/*
 * Hides the focus view in two steps. Mode 0 fades the view to transparent, starting after a 500 ms
 * delay and lasting 300 ms. Its end action then runs a mode-1 instance that removes the view from
 * layout.
 */
package app.detectobject;

import android.view.View;

import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;

public final class FadeOutRunnable implements Runnable {

    public final int mode;
    public final DetectObjectActivity activity;

    public FadeOutRunnable(DetectObjectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
	public final void run() {
        DetectObjectActivity activity = this.activity;
        // Any mode other than 0 takes the default branch and hides the view without animation.
        switch (mode) {
            case 0:
                int i = DetectObjectActivity.INITIAL_VALUE;
                activity.getBinding().viewFocus.animate()
                        .alpha(0.0f)
                        .setStartDelay(500)
                        .setDuration(300)
                        .withEndAction(new FadeOutRunnable(activity, 1))
                        .start();
                return;
            default:
                int i2 = DetectObjectActivity.INITIAL_VALUE;
                // GONE is set after the fade so the transparent view no longer takes layout space
                // or receives touches.
                activity.getBinding().viewFocus.setVisibility(View.GONE);
                return;
        }
    }
}
