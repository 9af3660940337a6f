/*
 * A single untyped method; implementations cast the result themselves and must allow for null.
 */
package app.translate;

/**
 * Receives the outcome of a background translation on the main thread: the translated text, or
 * null when the translation failed.
 */
public interface ResultCallback {
    void onResult(Object result);
}
