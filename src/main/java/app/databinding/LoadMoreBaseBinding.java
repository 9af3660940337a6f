/*
 * Holds the views of a load-more footer as final fields that a subclass sets once: a LinearLayout
 * container, a progress bar and a message text. The fields are marked non-null, so callers expect
 * real views in all three.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;


public abstract class LoadMoreBaseBinding extends ViewDataBinding {
    public LoadMoreBaseBinding(Object component, View root, LinearLayout container, ProgressBar progress, TextView message) {
        super(root, 0, component);
        this.container = container;
        this.progress = progress;
        this.message = message;
    }

    @NonNull 
    public final LinearLayout container;
    @NonNull 
    public final TextView message;
    @NonNull 
    public final ProgressBar progress;
}
