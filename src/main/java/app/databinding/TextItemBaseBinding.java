package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.DataBinding;

/**
 * Holds a single text view, set once at construction.
 */
public abstract class TextItemBaseBinding extends DataBinding {

    public TextItemBaseBinding(Object component, View root, TextView text) {
        super(root, 0, component);
        this.text = text;
    }

    public final TextView text;
}
