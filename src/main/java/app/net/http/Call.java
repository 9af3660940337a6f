/*
 * Marker interface for a cloneable call handle; it declares no methods.
 */
package app.net.http;

public interface Call extends Cloneable {
}
