/*
 * Speaks text aloud with the platform TextToSpeech, using one engine instance kept in a static
 * field. speakIfInstalled rejects empty input and the auto source, checks that the engine package
 * it names is installed, and otherwise offers an install dialog. It then speaks at once if the
 * engine exists, or creates it with a TtsInitListener that speaks once initialization finishes.
 * speakText needs tts to be non-null and sets the language before each utterance.
 */
package app.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import com.valvivia.translateapp.App;

import java.util.Locale;

public final class TtsHelper {
    /**
     * Created by the first speakIfInstalled call; TtsInitListener sets it back to null when
     * initialization fails, so the next call tries again.
     */
    public static TextToSpeech tts;

    public static void speakText(Context context, String text, String language) {
        // Underscores become hyphens so forLanguageTag can parse the code, e.g. zh_TW becomes
        // zh-TW.
        int result = tts.setLanguage(Locale.forLanguageTag(language.replace('_', '-')));

        if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(context, "The Language is not supported!", Toast.LENGTH_SHORT).show();
            return;
        }

        // QUEUE_FLUSH drops anything still queued, so only this text plays.
        int speakResult = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        if (speakResult == TextToSpeech.ERROR) {
            Toast.makeText(context, "Error in converting Text to Speech!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void speakIfInstalled(Context context, String text, String language) {
        if (TextUtils.isEmpty(text) || text.equals("...")) {
            return;
        }

        // auto names no spoken language, so the user is asked to pick a source language instead.
        if (language.equals("auto")) {
            Toast.makeText(context, "Please select language source!", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean installed = true;
        try {
            // Only whether the package exists matters; flags 0 request no extra package details.
            App.instance.getPackageManager().getPackageInfo("com.google.android.tts", 0);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        if (!installed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Text-to-Speech not install");
            builder.setMessage("Please install to use Text-to-Speech function!");
            builder.setNegativeButton("Install", new com.facebook.login.TtsInstallClickListener(context, 2));
            builder.setPositiveButton("Cancel", null);
            builder.show();
            return;
        }

        if (tts != null) {
            // Cuts off an utterance still playing so the new text starts at once.
            if (tts.isSpeaking()) {
                tts.stop();
            }
            speakText(context, text, language);
        } else {
            // The first call only starts the engine, and the text is spoken later from
            // TtsInitListener.onInit. A call made before init completes finds tts non-null and
            // goes straight to speakText.
            tts = new TextToSpeech(context, new TtsInitListener(context, text, language), "com.google.android.tts");
        }
    }
}
