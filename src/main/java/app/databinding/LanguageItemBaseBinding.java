/*
 * Holds the language name text view and the tick image view of a language row as final fields; the
 * constructor stores its icon parameter as ivTick.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class LanguageItemBaseBinding extends ViewDataBinding {

    public LanguageItemBaseBinding(View root, ImageView icon, TextView languageName, Object component) {
        super(root, 0, component);
        this.ivTick = icon;
        this.languageName = languageName;
    }

    public final ImageView ivTick;
    public final TextView languageName;
}
