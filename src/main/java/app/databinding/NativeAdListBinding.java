/*
 * Holds a layout's CollectionView, FrameLayout and included LayoutShimmerNativeBinding for a
 * subclass to supply, each stored once as a public final field in argument order. shimmerNative
 * can be null when the subclass passes none.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;


import com.valvivia.translateapp.base.collection.CollectionView;


public abstract class NativeAdListBinding extends ViewDataBinding {

  public final CollectionView collection;
  public final FrameLayout flNative;
  public final LayoutShimmerNativeBinding shimmerNative;

  public NativeAdListBinding(Object binding, View root,
      CollectionView collectionView, FrameLayout adFrame, LayoutShimmerNativeBinding nativeShimmer) {
    super(root, 0, binding);
    this.collection = collectionView;
    this.flNative = adFrame;
    this.shimmerNative = nativeShimmer;
  }
}
