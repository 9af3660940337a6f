/*
 * Abstract base whose static setup creates the shared EMPTY instance on class initialization.
 */
package app.net.http;

public abstract class NullBody {

    public static final EmptyBody EMPTY;

    static {
        new NullBodyCompanion(null);
        EMPTY = new EmptyBody();
    }
}
