/*
 * Single-method interface that takes a Chain and returns an okhttp3 Response.
 */
package app.net.http;

import okhttp3.Response;

public interface Interceptor {
    Response intercept(Chain chain);
}
