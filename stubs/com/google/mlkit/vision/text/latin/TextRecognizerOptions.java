// Stand-in for ML Kit's Latin TextRecognizerOptions (the served AAR's native code loads only on Android devices).
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }

    @Override
    public String getLanguageCode() {
        return "eng";
    }
}
