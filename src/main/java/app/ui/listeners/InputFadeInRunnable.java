package app.ui.listeners;

import com.valvivia.translateapp.ui.text_translate.input_text.InputActivity;

/**
 * Action 0 fades in the first panel and any other value the second. Translation is reset to 0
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
                inputActivity.binding.firstPanel.setTranslationX(0.0f);
                // Fades to fully opaque over 300 ms.
                inputActivity.binding.firstPanel.animate().alpha(1.0f).setDuration(300L).start();
                return;
            default:
                inputActivity.binding.secondPanel.setTranslationX(0.0f);
                inputActivity.binding.secondPanel.animate().alpha(1.0f).setDuration(300L).start();
                return;
        }
    }
}
