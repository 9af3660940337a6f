package app.result.handlers;

import android.content.Intent;

import com.valvivia.translateapp.ui.result_translate.ResultActivity;
import com.valvivia.translateapp.ui.result_translate.full_text.FullTextActivity;

// Click handler for the result screen: back, open the source or translated text in full,
// or show an ad and then leave for a new translation
public final class ResultNavigationListener implements android.view.View.OnClickListener
{
    // selects which action this instance performs
    public final int action;
    public final ResultActivity activity;

    public ResultNavigationListener(ResultActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v)
    {
        switch (action)
        {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                Intent in1 = new Intent(this.activity, FullTextActivity.class);
                // Both full-text actions send the text under the same "KEY_CONTENT" extra. Only
                // the text passed differs.
                in1.putExtra("KEY_CONTENT", this.activity.sourceText);
                this.activity.startActivity(in1);
                break;
            case 2:
                Intent in2 = new Intent(this.activity, FullTextActivity.class);
                in2.putExtra("KEY_CONTENT", this.activity.translatedText);
                this.activity.startActivity(in2);
                break;
            default:
                // Actions other than 0-2 show the ad first and close the screen only in the
                // callback, after the ad. Action 1 of ResultFinishCallback logs the
                // new-translation click before finishing.
                this.activity.adManager.showAdThen(false, new ResultFinishCallback(this.activity, 1));
                break;
        }
    }
}
