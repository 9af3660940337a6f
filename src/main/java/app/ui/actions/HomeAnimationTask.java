/*
 * Runnable whose target picks one of three end-of-animation steps on the home activity: clearing
 * the isAnimating flag, or snapping a language label back to zero horizontal offset and fading it
 * fully in.
 */
package app.ui.actions;

import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;

public final class HomeAnimationTask implements Runnable {
    public final int target;
    public final HomeNewActivity activity;

    public HomeAnimationTask(HomeNewActivity activity, int target) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeNewActivity activity = this.activity;
        // Target 0 clears the flag and 1 restores languageFromText; every other value, such as 2
        // or -1, restores languageToText. The fade runs over 300 ms.
        switch (target) {
            case 0:
                activity.isAnimating = false;
                return;
            case 1:
                int i = HomeNewActivity.CLASS_INIT;
                activity.getBinding().languageFromText.setTranslationX(0.0f);
                activity.getBinding().languageFromText.animate().alpha(1.0f).setDuration(300L).start();
                return;
            default:
                int i2 = HomeNewActivity.CLASS_INIT;
                activity.getBinding().languageToText.setTranslationX(0.0f);
                activity.getBinding().languageToText.animate().alpha(1.0f).setDuration(300L).start();
                return;
        }
    }
}
