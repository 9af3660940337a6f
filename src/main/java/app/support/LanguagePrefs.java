/*
 * Holds the chosen source and target language codes in the Trans preferences file for two separate
 * flows, the plain keys and the keys ending in _talk, and supplies the fixed list of offered
 * languages. getLanguages builds a new list of TransLanguage code and name pairs on each call, and
 * findLanguage searches it by code. getDisplayName turns a code into a name in the device language
 * through Locale. translateInBackground starts a thread running TranslateTextRunnable with the
 * given callback.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.translate.ResultCallback;

import com.applovin.impl.TranslateTextRunnable;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.domain.models.TransLanguage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class LanguagePrefs {
    /**
     * Shared by every getter and setter here and opened when the class initializes, so
     * App.instance must already be set by the time this class is first used.
     */
    public static final SharedPreferences preferences = App.instance.getSharedPreferences("Trans", Context.MODE_PRIVATE);

    public static String getFromCode() {
        // Before any setFromCode call the source is auto, the first entry of getLanguages.
        return preferences.getString("from_code", "auto");
    }

    public static String getFromCodeTalk() {
        // The _talk pair has its own defaults, en as source and zh-TW as target, independent of
        // the plain pair.
        return preferences.getString("from_code_talk", "en");
    }

    /**
     * Linear scan over a freshly built list. An unknown or null code matches nothing and yields a
     * new English entry, so the result is never null; e.g. "fr" returns the French entry, while
     * "xx" returns en/English.
     */
    public static TransLanguage findLanguage(String code) {
        Iterator it = getLanguages().iterator();
        while (it.hasNext()) {
            TransLanguage lang = (TransLanguage) it.next();
            if (lang.getLanguageCode().equals(code)) {
                return lang;
            }
        }

        return new TransLanguage("en", "English");
    }

    /**
     * Returns a raw ArrayList whose elements callers cast to TransLanguage. auto comes first,
     * followed by the languages in the order of their English names; a new list is allocated on
     * every call, including each findLanguage call.
     */
    public static ArrayList getLanguages() {
        ArrayList languages = new ArrayList();

        // auto is not a Locale language, which is why getDisplayName returns a fixed text for it.
        languages.add(new TransLanguage("auto", "Auto Detect"));
        languages.add(new TransLanguage("af", "Afrikaans"));
        languages.add(new TransLanguage("sq", "Albanian"));
        languages.add(new TransLanguage("am", "Amharic"));
        languages.add(new TransLanguage("ar", "Arabic"));
        languages.add(new TransLanguage("hy", "Armenian"));
        languages.add(new TransLanguage("as", "Assamese"));
        languages.add(new TransLanguage("ay", "Aymara"));
        languages.add(new TransLanguage("az", "Azerbaijani"));
        languages.add(new TransLanguage("bm", "Bambara"));
        languages.add(new TransLanguage("eu", "Basque"));
        languages.add(new TransLanguage("be", "Belarusian"));
        languages.add(new TransLanguage("bn", "Bengali"));
        languages.add(new TransLanguage("bho", "Bhojpuri"));
        languages.add(new TransLanguage("bs", "Bosnian"));
        languages.add(new TransLanguage("bg", "Bulgarian"));
        languages.add(new TransLanguage("ca", "Catalan"));
        languages.add(new TransLanguage("ceb", "Cebuano"));
        languages.add(new TransLanguage("ny", "Chichewa"));
        // Chinese is listed only under zh-TW. getDisplayName reduces this to zh, and
        // SpeechInputHelper's table maps zh-TW to itself.
        languages.add(new TransLanguage("zh-TW", "Chinese"));
        languages.add(new TransLanguage("co", "Corsican"));
        languages.add(new TransLanguage("hr", "Croatian"));
        languages.add(new TransLanguage("cs", "Czech"));
        languages.add(new TransLanguage("da", "Danish"));
        languages.add(new TransLanguage("dv", "Dhivehi"));
        languages.add(new TransLanguage("doi", "Dogri"));
        languages.add(new TransLanguage("nl", "Dutch"));
        languages.add(new TransLanguage("en", "English"));
        languages.add(new TransLanguage("eo", "Esperanto"));
        languages.add(new TransLanguage("et", "Estonian"));
        languages.add(new TransLanguage("ee", "Ewe"));
        languages.add(new TransLanguage("tl", "Filipino"));
        languages.add(new TransLanguage("fi", "Finnish"));
        languages.add(new TransLanguage("fr", "French"));
        languages.add(new TransLanguage("fy", "Frisian"));
        languages.add(new TransLanguage("gl", "Galician"));
        languages.add(new TransLanguage("ka", "Georgian"));
        languages.add(new TransLanguage("de", "German"));
        languages.add(new TransLanguage("el", "Greek"));
        languages.add(new TransLanguage("gn", "Guarani"));
        languages.add(new TransLanguage("gu", "Gujarati"));
        languages.add(new TransLanguage("ht", "Haitian Creole"));
        languages.add(new TransLanguage("ha", "Hausa"));
        languages.add(new TransLanguage("haw", "Hawaiian"));
        languages.add(new TransLanguage("iw", "Hebrew"));
        languages.add(new TransLanguage("hi", "Hindi"));
        languages.add(new TransLanguage("hmn", "Hmong"));
        languages.add(new TransLanguage("hu", "Hungarian"));
        languages.add(new TransLanguage("is", "Icelandic"));
        languages.add(new TransLanguage("ig", "Igbo"));
        languages.add(new TransLanguage("ilo", "Ilocano"));
        languages.add(new TransLanguage("id", "Indonesian"));
        languages.add(new TransLanguage("ga", "Irish"));
        languages.add(new TransLanguage("it", "Italian"));
        languages.add(new TransLanguage("ja", "Japanese"));
        languages.add(new TransLanguage("jw", "Javanese"));
        languages.add(new TransLanguage("kn", "Kannada"));
        languages.add(new TransLanguage("kk", "Kazakh"));
        languages.add(new TransLanguage("km", "Khmer"));
        languages.add(new TransLanguage("rw", "Kinyarwanda"));
        languages.add(new TransLanguage("gom", "Konkani"));
        languages.add(new TransLanguage("ko", "Korean"));
        languages.add(new TransLanguage("kri", "Krio"));
        languages.add(new TransLanguage("ku", "Kurdish (Kurmanji)"));
        languages.add(new TransLanguage("ckb", "Kurdish (Sorani)"));
        languages.add(new TransLanguage("ky", "Kyrgyz"));
        languages.add(new TransLanguage("lo", "Lao"));
        languages.add(new TransLanguage("la", "Latin"));
        languages.add(new TransLanguage("lv", "Latvian"));
        languages.add(new TransLanguage("ln", "Lingala"));
        languages.add(new TransLanguage("lt", "Lithuanian"));
        languages.add(new TransLanguage("lg", "Luganda"));
        languages.add(new TransLanguage("lb", "Luxembourgish"));
        languages.add(new TransLanguage("mk", "Macedonian"));
        languages.add(new TransLanguage("mai", "Maithili"));
        languages.add(new TransLanguage("mg", "Malagasy"));
        languages.add(new TransLanguage("ms", "Malay"));
        languages.add(new TransLanguage("ml", "Malayalam"));
        languages.add(new TransLanguage("mt", "Maltese"));
        languages.add(new TransLanguage("mi", "Maori"));
        languages.add(new TransLanguage("mr", "Marathi"));
        // This code carries a script suffix, so getDisplayName builds its Locale from mni alone.
        languages.add(new TransLanguage("mni-Mtei", "Meiteilon (Manipuri)"));
        languages.add(new TransLanguage("lus", "Mizo"));
        languages.add(new TransLanguage("mn", "Mongolian"));
        languages.add(new TransLanguage("my", "Myanmar (Burmese)"));
        languages.add(new TransLanguage("ne", "Nepali"));
        languages.add(new TransLanguage("no", "Norwegian"));
        languages.add(new TransLanguage("or", "Odia (Oriya)"));
        languages.add(new TransLanguage("om", "Oromo"));
        languages.add(new TransLanguage("ps", "Pashto"));
        languages.add(new TransLanguage("fa", "Persian"));
        languages.add(new TransLanguage("pl", "Polish"));
        languages.add(new TransLanguage("pt", "Portuguese"));
        languages.add(new TransLanguage("pa", "Punjabi"));
        languages.add(new TransLanguage("qu", "Quechua"));
        languages.add(new TransLanguage("ro", "Romanian"));
        languages.add(new TransLanguage("ru", "Russian"));
        languages.add(new TransLanguage("sm", "Samoan"));
        languages.add(new TransLanguage("sa", "Sanskrit"));
        languages.add(new TransLanguage("gd", "Scots Gaelic"));
        languages.add(new TransLanguage("nso", "Sepedi"));
        languages.add(new TransLanguage("sr", "Serbian"));
        languages.add(new TransLanguage("st", "Sesotho"));
        languages.add(new TransLanguage("sn", "Shona"));
        languages.add(new TransLanguage("sd", "Sindhi"));
        languages.add(new TransLanguage("si", "Sinhala"));
        languages.add(new TransLanguage("sk", "Slovak"));
        languages.add(new TransLanguage("sl", "Slovenian"));
        languages.add(new TransLanguage("so", "Somali"));
        languages.add(new TransLanguage("es", "Spanish"));
        languages.add(new TransLanguage("su", "Sundanese"));
        languages.add(new TransLanguage("sw", "Swahili"));
        languages.add(new TransLanguage("sv", "Swedish"));
        languages.add(new TransLanguage("tg", "Tajik"));
        languages.add(new TransLanguage("ta", "Tamil"));
        languages.add(new TransLanguage("tt", "Tatar"));
        languages.add(new TransLanguage("te", "Telugu"));
        languages.add(new TransLanguage("th", "Thai"));
        languages.add(new TransLanguage("ti", "Tigrinya"));
        languages.add(new TransLanguage("ts", "Tsonga"));
        languages.add(new TransLanguage("tr", "Turkish"));
        languages.add(new TransLanguage("tk", "Turkmen"));
        languages.add(new TransLanguage("ak", "Twi"));
        languages.add(new TransLanguage("uk", "Ukrainian"));
        languages.add(new TransLanguage("ur", "Urdu"));
        languages.add(new TransLanguage("ug", "Uyghur"));
        languages.add(new TransLanguage("uz", "Uzbek"));
        languages.add(new TransLanguage("vi", "Vietnamese"));
        languages.add(new TransLanguage("cy", "Welsh"));
        languages.add(new TransLanguage("xh", "Xhosa"));
        languages.add(new TransLanguage("yi", "Yiddish"));
        languages.add(new TransLanguage("yo", "Yoruba"));
        languages.add(new TransLanguage("zu", "Zulu"));

        return languages;
    }

    /**
     * Names come from Locale in the current device language, so they change with the system
     * setting, unlike the fixed English names in getLanguages; e.g. fr gives French on an English
     * device and français on a French one. new Locale takes the whole string as the language, so
     * zh-TW and mni-Mtei are cut to zh and mni first. A null code throws NullPointerException in
     * the string switch.
     */
    public static String getDisplayName(String code) {
        String result;
        switch (code) {
            case "mni-Mtei":
                result = new Locale("mni").getDisplayLanguage(Locale.getDefault());
                break;
            case "auto":
                result = "Auto Detect";
                break;
            case "zh-TW":
                result = new Locale("zh").getDisplayLanguage(Locale.getDefault());
                break;
            default:
                // For a code Locale has no name for, getDisplayLanguage returns the code itself.
                result = new Locale(code).getDisplayLanguage(Locale.getDefault());
        }
        return result;
    }

    public static String getToCode() {
        // Unlike the source, the target defaults to the device language code, e.g. de on a German
        // device. A code that is absent from getLanguages, such as zh, makes findLanguage fall
        // back to English.
        String defaultLang = Locale.getDefault().getLanguage();
        return preferences.getString("to_code", defaultLang);
    }

    public static String getToCodeTalk() {
        return preferences.getString("to_code_talk", "zh-TW");
    }

    /**
     * The setters use apply, so the new value is visible to later getters at once while the disk
     * write happens in the background.
     */
    public static void setFromCode(String code) {
        preferences.edit().putString("from_code", code).apply();
    }

    public static void setToCode(String code) {
        preferences.edit().putString("to_code", code).apply();
    }

    public static void setFromCodeTalk(String code) {
        preferences.edit().putString("from_code_talk", code).apply();
    }

    public static void setToCodeTalk(String code) {
        preferences.edit().putString("to_code_talk", code).apply();
    }

    /**
     * Each call starts a new thread running TranslateTextRunnable with these arguments and returns
     * immediately.
     */
    public static void translateInBackground(Activity activity, String text, String fromCode, String toCode, ResultCallback callback) {
        new Thread(new TranslateTextRunnable(activity, text, fromCode, toCode, callback)).start();
    }
}
