/*
 * Runs one of three steps for a HomeActivity, chosen by action code: 0 clears isShow, 1 reposts
 * itself with code 2 onto the UI thread, and any other code goes through adManager.showAdThen.
 */
package app.home;

import com.valvivia.translateapp.ui.home.HomeActivity;

public final class HomeTask implements Runnable {
    public final int action;
    public final HomeActivity activity;

    public HomeTask(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.isShow = Boolean.FALSE;
                break;
            case 1:
                activity.runOnUiThread(new HomeTask(activity, 2));
                break;
            default:
                // HomeActionFunction code 8 lands in its default branch, so DetectObjectActivity
                // starts once showAdThen invokes the callback.
                activity.adManager.showAdThen(false, new HomeActionFunction(activity,8));
        }
    }
}
