// Stand-in for CameraX's CameraControl (CameraX is not served; a camera is a device): torch, zoom and focus.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Lacks cancelFocusAndMetering and setLinearZoom, unlike CameraX's CameraControl.
 */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    ListenableFuture<Void> setZoomRatio(float ratio);

    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);
}
