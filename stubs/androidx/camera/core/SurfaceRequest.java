// Stand-in for CameraX's SurfaceRequest (CameraX is not served; a camera is a device): the size of the preview frames.
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
