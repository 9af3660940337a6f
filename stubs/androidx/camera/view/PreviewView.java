// Stand-in for CameraX's PreviewView (CameraX is not served; a camera is a device): a plain FrameLayout with a surface provider.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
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
}
