/*
 * Holds the five views of a permission prompt with a show-again check box, storing each
 * constructor argument unchanged in a final public field.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PermissionCheckBaseBinding extends ViewDataBinding {
    public final CheckBox showAgainCheck;
    public final FrameLayout contentFrame;
    public final LinearLayout showAgainLayout;
    public final TextView denyText;
    public final TextView okText;
    /**
     * Parameter order differs from the subclass's slot order, so callers must match by position;
     * denyText and okText share a type and could be swapped without a compile error.
     */
    public PermissionCheckBaseBinding(Object component, View root, CheckBox showAgainCheck, FrameLayout contentFrame,
                                      LinearLayout showAgainLayout, TextView denyText, TextView okText) {
        super(root, 0, component);
        this.showAgainCheck = showAgainCheck;
        this.contentFrame = contentFrame;
        this.showAgainLayout = showAgainLayout;
        this.denyText = denyText;
        this.okText = okText;
    }
}
