/*
 * A Runnable that calls one of two static TestSuiteActivity methods on the stored activity, chosen
 * by action when run: 0 selects c, and any other value selects d.
 */
package app.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {
    public final int action;
    public final TestSuiteActivity activity;


    public TestSuiteTask(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            // Any non-zero action, including negative values, reaches this branch.
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
