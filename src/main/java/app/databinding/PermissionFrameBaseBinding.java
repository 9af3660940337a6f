/*
 * Holds a permission layout's root frame and its deny and OK text views in final public fields,
 * each set once from the constructor arguments.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PermissionFrameBaseBinding extends ViewDataBinding {
    public final FrameLayout contentLayout;
    public final TextView denyText;
    public final TextView okText;
    public PermissionFrameBaseBinding(Object component, View root, FrameLayout contentLayout, TextView denyText, TextView okText) {
        super(root, 0, component);
        this.contentLayout = contentLayout;
        this.denyText = denyText;
        this.okText = okText;
    }
}
