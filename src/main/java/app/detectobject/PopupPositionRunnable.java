/*
 * Shows a focus marker at a tapped point and animates it in, for one of two camera screens. Mode 0
 * treats anchor as a DetectObjectActivity and moves its viewFocus. Any other mode treats anchor as
 * a TakePhotoActivity and moves its focusRingView. Both branches centre the view on (x, y), keep
 * it inside its parent, start it transparent at half size, then grow and fade it in over 300 ms.
 * Each branch ends by handing off to a runnable for its own screen as the end action.
 */
package app.detectobject;

import android.view.View;
import android.view.ViewParent;

import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity;
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity;

import app.takephoto.TakePhotoPopupRunnable;
import app.ui3.BaseActivity;
import kotlin.ranges.RangesKt;

public final class PopupPositionRunnable implements Runnable {

    public final int mode;
    public final float x;
    /**
     * Must be a DetectObjectActivity when mode is 0 and a TakePhotoActivity otherwise; the cast in
     * run throws ClassCastException on a mismatch.
     */
    public final BaseActivity anchor;
    public final float y;

    public PopupPositionRunnable(float x, BaseActivity anchor, float y, int mode) {
        this.mode = mode;
        this.x = x;
        this.anchor = anchor;
        this.y = y;
    }

    // Centers the popup on (x, y), clamped inside its parent, then animates it in
    @Override
	public final void run() {
        // Shared by both branches and left null when the view's parent is not a View. In that case
        // the height lookup falls back to the binding root.
        View parentView = null;
        float y = this.y;
        float x = this.x;
        BaseActivity baseActivity = this.anchor;
        switch (this.mode) {
            case 0:
                int i = DetectObjectActivity.INITIAL_VALUE;
                DetectObjectActivity activity = (DetectObjectActivity) baseActivity;
                // Top-left corner that centres the view on the point: x = 500 with a 100 px wide
                // view gives left = 450.
                float left = x - (activity.getBinding().viewFocus.getWidth() / 2.0f);
                float top = y - (activity.getBinding().viewFocus.getHeight() / 2.0f);
                ViewParent parent = activity.getBinding().viewFocus.getParent();
                View view = parent instanceof View ? (View) parent : null;
                int width = (view == null ? activity.getBinding().getRoot() : view).getWidth();
                ViewParent parent2 = activity.getBinding().viewFocus.getParent();
                if (parent2 instanceof View) {
                    parentView = (View) parent2;
                }
                int height = (parentView == null ? activity.getBinding().getRoot() : parentView).getHeight();
                // coerceIn keeps the view fully inside its parent. With a parent width of 1080 and
                // a view width of 100 the allowed range is 0..980, so left -30 becomes 0 and 1000
                // becomes 980. coerceIn throws IllegalArgumentException if the parent is smaller
                // than the view, because the upper bound is then negative.
                float clampedX = RangesKt.coerceIn(left, 0.0f, width - activity.getBinding().viewFocus.getWidth());
                float clampedY = RangesKt.coerceIn(top, 0.0f, height - activity.getBinding().viewFocus.getHeight());
                activity.getBinding().viewFocus.setX(clampedX);
                activity.getBinding().viewFocus.setY(clampedY);
                activity.getBinding().viewFocus.setVisibility(View.VISIBLE);
                // Alpha 0 and scale 0.5 are set before animate() so each run starts from the same
                // small, transparent state.
                activity.getBinding().viewFocus.setAlpha(0.0f);
                activity.getBinding().viewFocus.setScaleX(0.5f);
                activity.getBinding().viewFocus.setScaleY(0.5f);
                activity.getBinding().viewFocus.animate()
                        .alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(300)
                        .withEndAction(new FadeOutRunnable(activity, 0))
                        .start();
                return;
            default:
                int i2 = TakePhotoActivity.INITIAL_VALUE;
                TakePhotoActivity takePhotoActivity = (TakePhotoActivity) baseActivity;
                // Same geometry as mode 0, applied to focusRingView; y = 300 with an 80 px tall
                // ring gives top = 260.
                float left2 = x - (takePhotoActivity.getBinding().focusRingView.getWidth() / 2.0f);
                float top2 = y - (takePhotoActivity.getBinding().focusRingView.getHeight() / 2.0f);
                ViewParent parent3 = takePhotoActivity.getBinding().focusRingView.getParent();
                View view2 = parent3 instanceof View ? (View) parent3 : null;
                int width2 = (view2 == null ? takePhotoActivity.getBinding().getRoot() : view2).getWidth();
                ViewParent parent4 = takePhotoActivity.getBinding().focusRingView.getParent();
                if (parent4 instanceof View) {
                    parentView = (View) parent4;
                }
                int height2 = (parentView == null ? takePhotoActivity.getBinding().getRoot() : parentView).getHeight();
                float clampedX2 = RangesKt.coerceIn(left2, 0.0f, width2 - takePhotoActivity.getBinding().focusRingView.getWidth());
                float clampedY2 = RangesKt.coerceIn(top2, 0.0f, height2 - takePhotoActivity.getBinding().focusRingView.getHeight());
                takePhotoActivity.getBinding().focusRingView.setX(clampedX2);
                takePhotoActivity.getBinding().focusRingView.setY(clampedY2);
                takePhotoActivity.getBinding().focusRingView.setVisibility(View.VISIBLE);
                takePhotoActivity.getBinding().focusRingView.setAlpha(0.0f);
                takePhotoActivity.getBinding().focusRingView.setScaleX(0.5f);
                takePhotoActivity.getBinding().focusRingView.setScaleY(0.5f);
                takePhotoActivity.getBinding().focusRingView.animate()
                        .alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(300)
                        .withEndAction(new TakePhotoPopupRunnable(takePhotoActivity, 0))
                        .start();
                return;
        }
    }
}
