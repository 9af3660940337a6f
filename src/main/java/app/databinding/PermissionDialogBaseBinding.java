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
        this.message = message;
        this.positiveButton = positiveButton;
    }

    @NonNull 
    public final FrameLayout container;
    @NonNull 
    public final TextView message;
    @NonNull 
    public final TextView positiveButton;
    @NonNull 
    public final TextView title;
}
