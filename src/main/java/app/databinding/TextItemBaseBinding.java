/*
 * Holds the single text view of a text row as a final field that a subclass sets once in its
 * constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;


public abstract class TextItemBaseBinding extends ViewDataBinding {

    public TextItemBaseBinding(Object component, View root, TextView text) {
        super(root, 0, component);
        this.text = text;
    }

    public final TextView text;
}
