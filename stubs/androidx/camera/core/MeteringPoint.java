// Stand-in for CameraX's MeteringPoint (CameraX is not served; a camera is a device): a normalised point on the sensor.
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
