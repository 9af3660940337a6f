/*
 * Holds the translate screen's views and one nested shimmer binding in final public fields. The
 * constructor calls ViewDataBinding with root and component. It then assigns each of its sixteen
 * remaining arguments to one field, in parameter order. Nothing is checked, so a null argument
 * becomes a null field.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public abstract class TranslateBaseBinding extends ViewDataBinding {
    public final AppCompatEditText inputEdit;
    public final FrameLayout contentFrame;
    public final ImageView backButton;
    public final ImageView ivClose;
    public final ImageView historyButton;
    public final ImageView swapButton;
    public final ImageView cameraButton;
    public final ImageView voiceButton;
    public final LinearLayout inputLayout;
    /**
     * Set by TranslateBinding from slot 0, the root of the layout.
     */
    public final LinearLayout rootLayout;
    public final FrameLayout toolbarLayout;
    /**
     * A child binding for an included layout, not a view; TranslateBinding passes null here when
     * it finds no include to bind.
     */
    public final LayoutShimmerNativeBinding shimmerBinding;
    public final TextView languageFromText;
    public final TextView languageToText;
    public final TextView pasteText;
    public final TextView translateText;
    /**
     * Six ImageView and four TextView parameters sit side by side, so a swapped argument still
     * compiles; closeButton is stored as ivClose.
     */
    public TranslateBaseBinding(Object component, View root, AppCompatEditText inputEdit, FrameLayout contentFrame,
                                ImageView backButton, ImageView closeButton, ImageView historyButton, ImageView swapButton,
                                ImageView cameraButton, ImageView voiceButton, LinearLayout inputLayout, LinearLayout rootLayout,
                                FrameLayout toolbarLayout, LayoutShimmerNativeBinding shimmerBinding,
                                TextView languageFromText, TextView languageToText, TextView pasteText, TextView translateText) {
        super(root, 0, component);
        this.inputEdit = inputEdit;
        this.contentFrame = contentFrame;
        this.backButton = backButton;
        this.ivClose = closeButton;
        this.historyButton = historyButton;
        this.swapButton = swapButton;
        this.cameraButton = cameraButton;
        this.voiceButton = voiceButton;
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.shimmerBinding = shimmerBinding;
        this.languageFromText = languageFromText;
        this.languageToText = languageToText;
        this.pasteText = pasteText;
        this.translateText = translateText;
    }
}
