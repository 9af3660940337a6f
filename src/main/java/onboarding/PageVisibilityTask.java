/*
 * Updates the onboarding ad loaders and view visibility after a page change, in two hops. Mode 0
 * runs on the worker thread started by PageChangeListener and posts a mode 1 copy of itself to the
 * activity's UI thread. Mode 1 then adjusts the loaders and views. On page 0 it cancels the
 * last-page loader and sends CreateLoad to the first-page loader, and on page 3 it does the
 * reverse. On any other page it cancels both loaders and hides the ad frame.
 */
package onboarding;

import android.view.View;

import com.valvivia.translateapp.ui.onboarding.OnBoardingActivity;

import app.nativead.CreateLoad;
import app.nativead.LoadAction;
import app.nativead.NativeAdLoader;

public final class PageVisibilityTask implements Runnable {
    // 0: hop onto the UI thread, 1: update the page views
    public final int mode;
    public final PageChangeListener listener;
    public final int page;

    public PageVisibilityTask(PageChangeListener pageChangeListener, int page, int mode) {
        this.mode = mode;
        this.listener = pageChangeListener;
        this.page = page;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the UI branch, so only mode 0 performs the thread hop.
        switch (mode) {
            case 0:
                PageChangeListener pageChangeListener = listener;
                // Calling getClass makes a null listener throw NullPointerException here, before
                // anything is posted.
                pageChangeListener.getClass();
                // The posted copy carries the same listener and page, with mode 1 so it does not
                // post again.
                pageChangeListener.activity.runOnUiThread(new PageVisibilityTask(pageChangeListener, page, 1));
                return;
            default:
                OnBoardingActivity onBoardingActivity = listener.activity;
                int i = page;
                if (i == 0) {
                    // The other page's loader is cancelled before CreateLoad is sent to this
                    // page's loader.
                    onBoardingActivity.lastPageAdLoader.cancel();
                    NativeAdLoader nativeAdLoader = onBoardingActivity.firstPageAdLoader;
                    LoadAction.Companion.getClass();
                    nativeAdLoader.emitUiState(CreateLoad.INSTANCE);
                    onBoardingActivity.binding.adFrame.setVisibility(View.VISIBLE);
                    onBoardingActivity.binding.dotsIndicator.setVisibility(View.VISIBLE);
                    onBoardingActivity.binding.textView.setVisibility(View.VISIBLE);
                    return;
                } else if (i == 3) {
                    onBoardingActivity.firstPageAdLoader.cancel();
                    NativeAdLoader nativeAdLoader2 = onBoardingActivity.lastPageAdLoader;
                    LoadAction.Companion.getClass();
                    nativeAdLoader2.emitUiState(CreateLoad.INSTANCE);
                    onBoardingActivity.binding.adFrame.setVisibility(View.VISIBLE);
                    onBoardingActivity.binding.dotsIndicator.setVisibility(View.VISIBLE);
                    onBoardingActivity.binding.textView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    onBoardingActivity.firstPageAdLoader.cancel();
                    onBoardingActivity.lastPageAdLoader.cancel();
                    onBoardingActivity.binding.adFrame.setVisibility(View.GONE);
                    onBoardingActivity.binding.dotsIndicator.setVisibility(View.VISIBLE);
                    onBoardingActivity.binding.textView.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
