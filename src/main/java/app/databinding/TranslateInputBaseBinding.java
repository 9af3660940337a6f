package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvivia.translateapp.base.collection.CollectionView;

/**
 * Holds a translate input layout's collection view, plain EditText and two linear layouts in final
 * public fields, each set once by the constructor.
 */
public abstract class TranslateInputBaseBinding extends ViewDataBinding {
    public final CollectionView collectionView;
    public final EditText inputEdit;
    public final LinearLayout llContent;
    public final LinearLayout bottomLayout;
    /**
     * The contentLayout argument is stored in the field llContent.
     */
    public TranslateInputBaseBinding(Object component, View root, CollectionView collectionView, EditText inputEdit,
                                     LinearLayout contentLayout, LinearLayout bottomLayout) {
        super(root, 0, component);
        this.collectionView = collectionView;
        this.inputEdit = inputEdit;
        this.llContent = contentLayout;
        this.bottomLayout = bottomLayout;
    }
}
