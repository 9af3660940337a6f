package app.ui.listeners;

import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

/**
 * Action 0 fades in the source layout and any other value the target layout. Translation is reset to 0
 * first, so the panel fades in at its resting position.
 */
public final class InputFadeInRunnable implements Runnable {
    public final int action;
    public final InputActivity activity;

    public InputFadeInRunnable(InputActivity inputActivity, int i) {
        this.action = i;
        this.activity = inputActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputActivity inputActivity = this.activity;
        switch (this.action) {
            case 0:
                inputActivity.binding.sourceLayout.setTranslationX(0.0f);
                // Fades to fully opaque over 300 ms.
                inputActivity.binding.sourceLayout.animate().alpha(1.0f).setDuration(300L).start();
                return;
            default:
                inputActivity.binding.targetLayout.setTranslationX(0.0f);
                inputActivity.binding.targetLayout.animate().alpha(1.0f).setDuration(300L).start();
                return;
        }
    }
}
