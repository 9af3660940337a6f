// Stand-in for CameraX's CameraInfo (CameraX is not served; a camera is a device): flash unit and zoom state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

/**
 * No getTorchState here, unlike CameraX.
 */
public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<ZoomState> getZoomState();
}
