/*
 * Keeps the delete icon and the text view of a list row as final fields; the constructor stores
 * its icon parameter under the name ivDelete.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class ContentDeleteBaseBinding extends ViewDataBinding {

    public ContentDeleteBaseBinding(View root, ImageView icon, TextView content, Object component) {
        super(root, 0, component);
        this.ivDelete = icon;
        this.content = content;
    }

    public final ImageView ivDelete;
    public final TextView content;
}
