// Stand-in for CameraX's ImageCapture (CameraX is not served; a camera is a device): a capture is a plain grey JPEG frame handed to the callback on its executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_INVALID_CAMERA = 4;

    private final ResolutionSelector resolutionSelector;
    private final int targetRotation;
    private final int captureMode;
    private volatile int flashMode = FLASH_MODE_OFF;

    ImageCapture(Builder builder) {
        resolutionSelector = builder.resolutionSelector;
        targetRotation = builder.targetRotation;
        captureMode = builder.captureMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        if (flashMode != FLASH_MODE_AUTO && flashMode != FLASH_MODE_ON && flashMode != FLASH_MODE_OFF) {
            throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
        }
        this.flashMode = flashMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        executor.execute(() -> {
            if (getCamera() == null) {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null));
                return;
            }
            // The frame is a solid grey JPEG, not a camera capture, and its size is the resolution
            // strategy's bound size, or 640x480 without one, rather than a size the camera
            // supports.
            Size size = resolutionSelector != null && resolutionSelector.getResolutionStrategy() != null
                ? resolutionSelector.getResolutionStrategy().getBoundSize() : new Size(640, 480);
            Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            frame.recycle();
            callback.onCaptureSuccess(new JpegImage(ByteBuffer.wrap(jpeg.toByteArray()), size));
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        ResolutionSelector resolutionSelector;
        int targetRotation;
        int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }

    private static final class JpegImage implements ImageProxy, ImageInfo {
        private final ByteBuffer buffer;
        private final Size size;

        JpegImage(ByteBuffer buffer, Size size) {
            this.buffer = buffer;
            this.size = size;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {() -> buffer};
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            // This is always 0 here, whatever the target rotation, while CameraX reports the
            // rotation needed to show the image upright.
            return 0;
        }

        @Override
        public int getWidth() {
            return size.getWidth();
        }

        @Override
        public int getHeight() {
            return size.getHeight();
        }

        /**
         * The body is empty, so closing frees nothing and the buffer stays readable afterwards,
         * unlike CameraX, where a closed image may not be used.
         */
        @Override
        public void close() {
        }
    }
}
