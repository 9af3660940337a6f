// Stand-in for CameraX's ImageInfo (CameraX is not served; a camera is a device).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
