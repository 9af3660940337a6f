/*
 * Holds the views of a list screen layout as final public fields: a CollectionView list, a
 * container, back and clear icons, a toolbar frame and a nested shimmer binding. A subclass
 * supplies these views once through the constructor, and the fields never change after that.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valvivia.translateapp.base.collection.CollectionView;


public abstract class CollectionBaseBinding extends ViewDataBinding {

    public CollectionBaseBinding(Object component, View root, CollectionView listView, FrameLayout container, ImageView backIcon, ImageView clearIcon, FrameLayout toolbar, LayoutShimmerNativeBinding shimmerLayout) {
        super(root, 0, component);
        this.listView = listView;
        this.container = container;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.toolbar = toolbar;
        this.shimmerLayout = shimmerLayout;
    }

    public final ImageView backIcon;
    public final FrameLayout container;
    public final ImageView clearIcon;
    public final CollectionView listView;
    public final FrameLayout toolbar;
    public final LayoutShimmerNativeBinding shimmerLayout;
}
