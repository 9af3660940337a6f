/*
 * Resets one language button's horizontal offset to zero and fades it to full opacity over 300 ms.
 * Mode 0 acts on btFrom, and any other mode acts on btTo.
 */
package translator;

import com.valvivia.translateapp.ui.text_translate.TranslatorActivity;

public final class FadeInRunnable implements Runnable {
    public final int mode;
    public final TranslatorActivity activity;

    public FadeInRunnable(TranslatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TranslatorActivity activity = this.activity;
                // The offset is cleared before the animation starts, so the fade happens at the
                // button's layout position.
                activity.binding.btFrom.setTranslationX(0.0f);
                activity.binding.btFrom.animate().alpha(1.0f).setDuration(300).start();
                return;
            }
            default: {
                TranslatorActivity activity2 = this.activity;
                activity2.binding.btTo.setTranslationX(0.0f);
                activity2.binding.btTo.animate().alpha(1.0f).setDuration(300).start();
                return;
            }
        }
    }
}
