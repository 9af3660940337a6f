/*
 * Works in two stages on the focus ring view. Mode 0 starts a delayed fade to transparent and
 * chains a new mode 1 instance as its end action, and mode 1 takes the view out of layout. Any
 * mode other than 0 acts as mode 1. Alpha stays at 0 afterwards, so showing the ring again needs
 * alpha restored.
 */
package app.takephoto;

import android.view.View;

import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity;

import app.databinding.CameraBaseBinding;

/**
 * The focus ring of TakePhotoActivity once it has grown in: mode 0 holds it for 500 ms and fades it
 * out over 300 ms, then mode 1 hides it.
 */
public final class TakePhotoPopupRunnable implements Runnable {

    public final int mode;
    public final TakePhotoActivity activity;

    public TakePhotoPopupRunnable(TakePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CameraBaseBinding binding = activity.getBinding();
        if (mode == 0) {
            binding.focusRingView.animate()
                    .alpha(0.0f)
                    .setStartDelay(500)
                    .setDuration(300)
                    .withEndAction(new TakePhotoPopupRunnable(activity, 1))
                    .start();
        } else {
            binding.focusRingView.setVisibility(View.GONE);
        }
    }
}
