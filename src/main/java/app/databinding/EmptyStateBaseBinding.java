/*
 * Stores the icon and message views of an empty-state layout as final fields, set once by a
 * subclass constructor and read by callers.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    public EmptyStateBaseBinding(View root, ImageView icon, TextView message, Object component) {
        super(root, 0, component);
        this.icon = icon;
        this.message = message;
    }

    public final ImageView icon;
    public final TextView message;
}
