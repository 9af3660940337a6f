/*
 * Routes a click on the result screen to speech, copy or share for either the source or the
 * translated text. The text and language are read from the activity when the click happens, not
 * when the listener is built.
 */
package app.result.handlers;

import app.support.TtsHelper;
import app.ui.ClipboardHelper;
import com.valvivia.translateapp.ui.result_translate.ResultActivity;

// Click handler for the text actions on the source and translated text
public final class ResultActionClickListener implements android.view.View.OnClickListener
{
    // selects which action this instance performs
    public final int action;
    public final ResultActivity activity;

    public ResultActionClickListener(ResultActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v)
    {
        // Actions 0 and 1 speak, 2 and 3 copy, and 4 shares the source. Even actions use the
        // source and odd ones the translation, and any other value, including a negative one,
        // shares the translation.
        switch (action)
        {
            case 0:
                TtsHelper.speakIfInstalled(this.activity, this.activity.sourceText, this.activity.sourceLanguage);
                break;
            case 1:
                TtsHelper.speakIfInstalled(this.activity, this.activity.translatedText, this.activity.targetLanguage);
                break;
            case 2:
                ClipboardHelper.copyText(this.activity, this.activity.sourceText);
                break;
            case 3:
                ClipboardHelper.copyText(this.activity, this.activity.translatedText);
                break;
            case 4:
                ClipboardHelper.shareText(this.activity, this.activity.sourceText);
                break;
            default:
                ClipboardHelper.shareText(this.activity, this.activity.translatedText);
                break;
        }
    }
}
