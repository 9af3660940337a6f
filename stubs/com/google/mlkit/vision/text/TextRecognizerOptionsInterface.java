// Stand-in for ML Kit's TextRecognizerOptionsInterface (the served AAR's native code loads only on Android devices).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** The Tesseract language the recognizer reads, e.g. "eng". */
    String getLanguageCode();
}
