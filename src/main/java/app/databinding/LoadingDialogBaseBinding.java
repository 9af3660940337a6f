/*
 * Holds the views of a loading dialog as final fields: a CircularMovingView, a frame and two text
 * views named title and content. A subclass passes them after the component and root, in the
 * constructor order loading, frame, title, content.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvivia.translateapp.ui.widget.CircularMovingView;


public abstract class LoadingDialogBaseBinding extends ViewDataBinding {

    public LoadingDialogBaseBinding(Object component, View root, CircularMovingView loading, FrameLayout frame, TextView title, TextView content) {
        super(root, 0, component);
        this.loading = loading;
        this.frame = frame;
        this.title = title;
        this.content = content;
    }

    public final FrameLayout frame;
    public final TextView title;
    public final TextView content;
    public final CircularMovingView loading;
}
