package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBinding;

/**
 * Holds an icon and a content text view. Subclasses pass them in from their bindings array.
 */
public abstract class ContentDeleteBaseBinding extends DataBinding {

    public ContentDeleteBaseBinding(View root, ImageView icon, TextView content, Object component) {
        super(root, 0, component);
        this.icon = icon;
        this.content = content;
    }

    public final ImageView icon;
    public final TextView content;
}
