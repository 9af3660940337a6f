/*
 * Reacts to onboarding page changes by running PageVisibilityTask in mode 0 on a new thread. That
 * task then forwards the real work to the activity's UI thread.
 */
package onboarding;

import androidx.viewpager.widget.ViewPager;

import com.valvivia.translateapp.ui.onboarding.OnBoardingActivity;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final OnBoardingActivity activity;

    public PageChangeListener(OnBoardingActivity onBoardingActivity) {
        super();
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Each selection spawns its own thread, and the task immediately posts mode 1 back to the
        // UI thread, where the views are touched.
        new Thread(new PageVisibilityTask(this, position, 0)).start();
    }
}
