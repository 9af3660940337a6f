/*
 * Reads both settings from JVM system properties on every call, so changing either property at
 * runtime takes effect on the next read.
 */
package network;

/**
 * The translate service's settings, read from system properties: its base URL and the key that
 * signs the JWT sent with each request. The stand-in server in stubs/ reads the same key.
 */
public final class ApiSettings {
    public static final String BASE_URL_PROPERTY = "translator.base.url";
    public static final String JWT_KEY_PROPERTY = "translator.jwt.key";

    public static String baseUrl() {
        // This default is used when the property is unset; its trailing slash satisfies Retrofit's
        // baseUrl check.
        return System.getProperty(BASE_URL_PROPERTY, "https://translator.example/");
    }

    /** Null when no key is set; no token can be signed then. */
    public static String jwtKey() {
        return System.getProperty(JWT_KEY_PROPERTY);
    }
}
