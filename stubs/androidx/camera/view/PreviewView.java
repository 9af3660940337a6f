// Stand-in for CameraX's PreviewView (CameraX is not served; a camera is a device): a plain FrameLayout with a surface provider and a metering point factory.
package androidx.camera.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    /** There are no camera frames to draw, so a request is taken and left unfilled. */
    private final Preview.SurfaceProvider surfaceProvider = request -> { };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The preview fills the view, so a point on it is its share of the view's width and height. */
    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory() {
            @Override
            protected PointF convertPoint(float x, float y) {
                return new PointF(x / getWidth(), y / getHeight());
            }
        };
    }
}
