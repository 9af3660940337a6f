// Stand-in for CameraX's Camera (CameraX is not served; a camera is a device): its control and info.
package androidx.camera.core;

/**
 * Fewer methods than CameraX's Camera, for example no getExtendedConfig.
 */
public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
