// Stand-in for CameraX's MeteringPointFactory (CameraX is not served; a camera is a device): turns a point on a view into a normalised MeteringPoint.
package androidx.camera.core;

import android.graphics.PointF;

public abstract class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y) {
        PointF point = convertPoint(x, y);
        return new MeteringPoint(point.x, point.y);
    }

    protected abstract PointF convertPoint(float x, float y);
}
