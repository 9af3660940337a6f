package app.net.http;

public interface Interceptor {
    /**
     * Declares no checked exceptions.
     */
    Response intercept(Chain chain);
}
