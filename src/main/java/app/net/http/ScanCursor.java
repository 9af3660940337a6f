/*
 * Mutable scan position; all three indices start at -1, and the final start and end stay there.
 */
package app.net.http;

public final class ScanCursor {
    public boolean finished;
    public boolean ready;
    public final int startIndex = -1;
    public int currentIndex = -1;
    public final int endIndex = -1;
}
