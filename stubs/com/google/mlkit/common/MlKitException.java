// Stand-in for ML Kit's MlKitException (com.google.mlkit:common is not usable here): an error with an ML Kit code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int INVALID_ARGUMENT = 3;
    public static final int UNAVAILABLE = 14;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
