/*
 * Holds the views of a permission dialog as final non-null fields: a FrameLayout container and
 * three text views. The constructor's message parameter is stored as tvDeny and its positiveButton
 * parameter as tvOk, so a subclass passes the deny view third and the OK view fourth.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


public abstract class PermissionDialogBaseBinding extends ViewDataBinding {
    public PermissionDialogBaseBinding(Object component, View root, FrameLayout container, TextView title, TextView message, TextView positiveButton) {
        super(root, 0, component);
        this.container = container;
        this.title = title;
        this.tvDeny = message;
        this.tvOk = positiveButton;
    }

    @NonNull 
    public final FrameLayout container;
    @NonNull 
    public final TextView tvDeny;
    @NonNull 
    public final TextView tvOk;
    @NonNull 
    public final TextView title;
}
