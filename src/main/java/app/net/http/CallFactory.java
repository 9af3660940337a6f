package app.net.http;

import app.net.proxy.LoggingInterceptor;

public interface CallFactory {
    public static final DefaultCallFactory DEFAULT = new DefaultCallFactory();
    // Holds the result of the one-time static setup below.
    public static final boolean INITIALIZED = initLogging();

    /**
     * The interceptor is not kept, so only its constructor's side effects matter here.
     */
    public static boolean initLogging() {
        new LoggingInterceptor(null, 1, null);
        return true;
    }

    Exchange proceed(Request request, Response response);
}
