// Stand-in for CameraX's FocusMeteringResult (CameraX is not served; a camera is a device).
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    /**
     * Public here; CameraX creates results through a restricted factory.
     */
    public FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
