/*
 * Wraps a single TextRecognitionEngine in a final field so it can be passed around.
 */
package app.textrecognition;

public final class RecognizerHandle {

    public final TextRecognitionEngine recognizer;

    public RecognizerHandle(TextRecognitionEngine textRecognizerClient) {
        this.recognizer = textRecognizerClient;
    }
}
