// Stand-in for CameraX's ZoomState (CameraX is not served; a camera is a device).
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMinZoomRatio();

    float getMaxZoomRatio();
}
