/*
 * Recorder implementation with no members; Recorder.DEFAULT is an instance of it.
 */
package app.net.http;

public final class NoopRecorder implements Recorder {
}
