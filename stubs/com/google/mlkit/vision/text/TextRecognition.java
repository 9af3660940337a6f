// Stand-in for ML Kit's TextRecognition entry point (the served AAR's native code loads only on Android devices).
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractTextRecognizer(options);
    }
}
