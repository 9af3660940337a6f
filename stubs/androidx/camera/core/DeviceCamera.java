// Stand-in for a CameraX device camera (CameraX is not served; a camera is a device): keeps torch and zoom, focuses at once.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeviceCamera implements Camera, CameraControl, CameraInfo {
    /**
     * A fixed ceiling in this stub; CameraX takes the zoom range from the camera's
     * characteristics.
     */
    private static final float MAX_ZOOM = 4f;

    private final CameraSelector selector;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(1f));
    private boolean torch;

    private DeviceCamera(CameraSelector selector) {
        this.selector = selector;
    }

    /** Opens the lens the selector names and attaches the use cases to it. */
    public static DeviceCamera bind(CameraSelector selector, UseCase... useCases) {
        DeviceCamera camera = new DeviceCamera(selector);
        for (UseCase useCase : useCases) {
            if (useCase != null) {
                useCase.onBind(camera);
            }
        }
        return camera;
    }

    public static void unbind(UseCase useCase) {
        useCase.onBind(null);
    }

    public boolean isTorchOn() {
        return torch;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        // In this stub only the back lens has a flash, whatever the device; CameraX asks the
        // camera.
        return selector.getLensFacing() == CameraSelector.LENS_FACING_BACK;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (torch && !hasFlashUnit()) {
            return failed(new IllegalStateException("No flash unit"));
        }
        this.torch = torch;
        return done(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < 1f || ratio > MAX_ZOOM) {
            return failed(new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range [1.0 , " + MAX_ZOOM + "]"));
        }
        zoomState.postValue(zoom(ratio));
        return done(null);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        MeteringPoint point = action.getPoint();
        boolean inside = point.getX() >= 0f && point.getX() <= 1f && point.getY() >= 0f && point.getY() <= 1f;
        // Completes at once and ignores the action's flags and auto-cancel time; CameraX completes
        // the future only when the camera has focused or timed out.
        return done(new FocusMeteringResult(inside));
    }

    private static ZoomState zoom(float ratio) {
        return new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMinZoomRatio() {
                return 1f;
            }

            @Override
            public float getMaxZoomRatio() {
                return MAX_ZOOM;
            }
        };
    }

    static <T> ListenableFuture<T> done(T value) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }

    static <T> ListenableFuture<T> failed(Throwable error) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.setException(error));
    }
}
