package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Holds four text views of a word definition layout in final public fields, storing each
 * constructor argument as given.
 */
public abstract class WordDefinitionBaseBinding extends ViewDataBinding {
    public final TextView authorText;
    public final TextView definitionText;
    public final TextView exampleText;
    public final TextView wordText;
    /**
     * Four TextView parameters in a row mean order, not type, decides which field each view lands
     * in; author comes first and word last.
     */
    public WordDefinitionBaseBinding(Object component, View root, TextView authorText, TextView definitionText,
                                     TextView exampleText, TextView wordText) {
        super(root, 0, component);
        this.authorText = authorText;
        this.definitionText = definitionText;
        this.exampleText = exampleText;
        this.wordText = wordText;
    }
}
