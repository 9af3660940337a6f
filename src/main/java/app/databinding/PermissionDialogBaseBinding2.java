/*
 * Holds a permission dialog's root frame and three text views, storing each constructor argument
 * in a final public field and doing nothing else.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PermissionDialogBaseBinding2 extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final TextView contentText;
    public final TextView denyText;
    public final TextView okText;
    /**
     * The three TextView parameters share a type, so only their order tells content, deny and OK
     * apart.
     */
    public PermissionDialogBaseBinding2(Object component, View root, FrameLayout contentFrame, TextView contentText,
                                        TextView denyText, TextView okText) {
        super(root, 0, component);
        this.contentFrame = contentFrame;
        this.contentText = contentText;
        this.denyText = denyText;
        this.okText = okText;
    }
}
