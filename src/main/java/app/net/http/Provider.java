/*
 * Interface whose only member is the shared DefaultProvider constant DEFAULT.
 */
package app.net.http;

public interface Provider {
    public static final DefaultProvider DEFAULT = new DefaultProvider();
}
