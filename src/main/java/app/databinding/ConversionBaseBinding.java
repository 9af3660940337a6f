/*
 * Holds the five views of one conversation bubble for the concrete item bindings. Those bindings
 * find the views in the inflated layout and pass them to this constructor. The fields are final,
 * so each is set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One conversation bubble: the spoken text, its translation, and the copy and speak controls.
 */
public abstract class ConversionBaseBinding extends ViewDataBinding {
    public final ImageView ivCopyConversion;
    public final ImageView ivLoudspeakerConversion;
    public final ProgressBar pbLoadingSpeakDes;
    public final TextView tvMessageSource;
    public final TextView tvMessageDes;

    public ConversionBaseBinding(Object component, View root, ImageView ivCopyConversion,
            ImageView ivLoudspeakerConversion, ProgressBar pbLoadingSpeakDes,
            TextView tvMessageSource, TextView tvMessageDes) {
        // Zero local fields means no observable variables are tracked, so nothing in this class
        // triggers a rebind on its own.
        super(root, 0, component);
        this.ivCopyConversion = ivCopyConversion;
        this.ivLoudspeakerConversion = ivLoudspeakerConversion;
        this.pbLoadingSpeakDes = pbLoadingSpeakDes;
        this.tvMessageSource = tvMessageSource;
        this.tvMessageDes = tvMessageDes;
    }
}
