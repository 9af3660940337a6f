/*
 * Carries one pending utterance to the TextToSpeech initialization callback. On success it speaks
 * the stored text through TtsHelper.speakText. On failure it shows a toast, then shuts down and
 * clears TtsHelper.tts so a later call builds a new engine.
 */
package app.support;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Context context;
    public final String text;
    public final String language;

    public TtsInitListener(Context context, String text, String language) {
        this.context = context;
        this.text = text;
        this.language = language;
    }

    @Override
    public void onInit(int status) {
        Context context = this.context;
        // 0 is TextToSpeech.SUCCESS.
        if (status == 0) {
            TtsHelper.speakText(context, text, language);
        } else {
            Toast.makeText(context, "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
            try {
                TtsHelper.tts.shutdown();
                TtsHelper.tts = null;
            } catch (Exception e) {
            }
        }
    }
}
