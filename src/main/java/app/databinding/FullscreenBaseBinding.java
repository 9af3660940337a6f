package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FullscreenBaseBinding extends ViewDataBinding {
    public final TextView contentText;
    public final ImageView ivBack;
    /**
     * Root comes first and the component last, unlike the other base bindings. ivBack comes
     * before contentText.
     */
    public FullscreenBaseBinding(View root, ImageView backIcon, TextView contentText, Object component) {
        super(root, 0, component);
        this.contentText = contentText;
        this.ivBack = backIcon;
    }
}
