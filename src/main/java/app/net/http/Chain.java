/*
 * Empty interface passed to Interceptor.intercept; it declares no members.
 */
package app.net.http;

public interface Chain {
}
