// Stand-in for CameraX's ImageAnalysis (CameraX is not served; a camera is a device): bound, never analysed by the app.
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {
    private final int targetRotation;

    ImageAnalysis(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetRotation);
        }
    }
}
