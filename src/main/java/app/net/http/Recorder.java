/*
 * Interface whose only member is the shared NoopRecorder constant DEFAULT.
 */
package app.net.http;

public interface Recorder {
    public static final NoopRecorder DEFAULT = new NoopRecorder();
}
