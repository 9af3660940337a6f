/*
 * Receives the top recognized phrase from SpeechInputHelper.onActivityResult.
 */
package app.support;

public interface SpeechResultListener {
    void onSpeechResult(String input);
}
