// Stand-in for CameraX's Preview (CameraX is not served; a camera is a device): hands a surface request to its provider once bound.
package androidx.camera.core;

import android.util.Size;
import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class Preview extends UseCase {
    private final ResolutionSelector resolutionSelector;
    private SurfaceProvider surfaceProvider;

    Preview(ResolutionSelector resolutionSelector) {
        this.resolutionSelector = resolutionSelector;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        request();
    }

    @Override
    void onBind(Camera camera) {
        super.onBind(camera);
        request();
    }

    private void request() {
        if (surfaceProvider != null && getCamera() != null) {
            // The request carries the strategy's bound size, or 640x480 without a strategy, not a
            // resolution chosen from the camera's supported outputs as CameraX does.
            Size size = resolutionSelector != null && resolutionSelector.getResolutionStrategy() != null
                ? resolutionSelector.getResolutionStrategy().getBoundSize() : new Size(640, 480);
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(size));
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        private ResolutionSelector resolutionSelector;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Preview build() {
            return new Preview(resolutionSelector);
        }
    }
}
