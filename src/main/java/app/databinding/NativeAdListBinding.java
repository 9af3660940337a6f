package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.datastore.preferences.protobuf.t_2;

import com.valvivia.translateapp.base.collection.CollectionView;

import binding.DataBinding;

/**
 * Abstract binding for a list with an ad frame. shimmerNative may be null because the subclass
 * passes null when that view is absent.
 */
public abstract class NativeAdListBinding extends DataBinding {

  public final CollectionView collection;
  public final FrameLayout adContainer;
  public final t_2 shimmerNative;

  public NativeAdListBinding(Object binding, View root,
      CollectionView collectionView, FrameLayout adFrame, t_2 nativeShimmer) {
    super(root, 0, binding);
    this.collection = collectionView;
    this.adContainer = adFrame;
    this.shimmerNative = nativeShimmer;
  }
}
