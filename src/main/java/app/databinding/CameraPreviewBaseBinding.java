/*
 * Holds the bounding-box view of a camera preview layout in a final public field, set once by the
 * constructor from whatever the subclass passes, null included.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.valvivia.translateapp.ui.widget.BoundingBoxView;

public abstract class CameraPreviewBaseBinding extends ViewDataBinding {
    public final BoundingBoxView boundingBox;
    public CameraPreviewBaseBinding(Object component, View root, BoundingBoxView boundingBoxView) {
        super(root, 0, component);
        this.boundingBox = boundingBoxView;
    }
}
