/*
 * Launches the platform speech recognizer for a language and hands the first recognized phrase to
 * a listener. startListening stores the listener in a static field, maps the app's language code
 * to a recognizer locale tag, and starts the recognizer activity with request code 11. The host
 * activity must forward its onActivityResult here, where that code selects the result. Only one
 * listener is kept, so a second startListening before a result arrives replaces the first.
 */
package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public final class SpeechInputHelper {
    /**
     * Set by startListening and read by onActivityResult, so it must be set before a matching
     * result is forwarded.
     */
    public static SpeechResultListener listener;

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList result = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the first candidate is used; the recognizer lists its most likely match first,
            // and an empty result list is ignored.
            if (result != null && result.size() > 0) {
                listener.onSpeechResult((String) result.get(0));
            }
        }
    }

    public static void startListening(Activity activity, String langCode, SpeechResultListener listener) {
        SpeechInputHelper.listener = listener;
        // makes sure the language preferences are loaded
        SharedPreferences prefs = LanguagePrefs.preferences;
        HashMap sttMap = new HashMap();
        sttMap.put("zh-TW", "zh-TW");
        sttMap.put("zh", "zh-CN");
        sttMap.put("en", "en");
        sttMap.put("pt", "pt-BR");
        sttMap.put("es", "es-ES");
        sttMap.put("fr", "fr-FR");
        sttMap.put("de", "de-DE");
        sttMap.put("it", "it-IT");
        sttMap.put("ja", "ja-JP");
        sttMap.put("ko", "ko-KR");
        sttMap.put("ru", "ru-RU");
        sttMap.put("vi", "vi-VN");
        sttMap.put("th", "th-TH");
        sttMap.put("ar", "ar-SA");
        sttMap.put("hi", "hi-IN");
        sttMap.put("id", "id-ID");
        sttMap.put("tr", "tr-TR");
        sttMap.put("nl", "nl-NL");
        sttMap.put("pl", "pl-PL");
        sttMap.put("sv", "sv-SE");
        sttMap.put("no", "no-NO");
        sttMap.put("da", "da-DK");
        sttMap.put("fi", "fi-FI");
        sttMap.put("cs", "cs-CZ");
        sttMap.put("hu", "hu-HU");
        sttMap.put("uk", "uk-UA");
        sttMap.put("el", "el-GR");
        sttMap.put("he", "he-IL");
        // Codes in the table get a region, e.g. pt becomes pt-BR and ja becomes ja-JP. Any other
        // code, such as af, is sent unchanged.
        String sttCode = sttMap.containsKey(langCode) ? (String) sttMap.get(langCode) : langCode;
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", sttCode);
        intent.putExtra("android.speech.extra.PROMPT", "Say SomeThing...");

        try {
            // Request code 11 must match the check in onActivityResult, or the result is ignored.
            activity.startActivityForResult(intent, 11);
        } catch (ActivityNotFoundException e) {
            // A device with no activity for the recognizer intent gets a short toast instead of a
            // crash.
            Toast.makeText(activity, "Sorry! Your device doesn\\'t support speech input", Toast.LENGTH_SHORT).show();
        }
    }
}
