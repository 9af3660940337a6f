/*
 * Builds a NativeAdListBinding from an inflated layout of four mapped slots. The static block
 * registers the shimmer and content ids at slots 2 and 3 before any instance exists. Slots 0 and 1
 * have no id entry, yet the constructor casts them to LinearLayout and FrameLayout and clears
 * their tags. With no data variables, the dirty flag set to 1 in the constructor is only cleared
 * by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;


public final class NativeAdListBindingImpl extends NativeAdListBinding {

  // View id -> index in the mapped bindings array.
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public NativeAdListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Four slots are requested: the highest index in viewIds is 3, and slots 0 through 3 are all
    // used.
    this(bindingComponent, view, mapBindings(view, 4, viewIds));
  }

  private NativeAdListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] native_ad_view) {
    // Slot 2 is wrapped with LayoutShimmerNativeBinding.H only when it is present. A null slot gives a null shimmerNative
    // instead of a call on null.
    super(bindingComponent, view, (CollectionView) native_ad_view[3],
        (FrameLayout) native_ad_view[1], native_ad_view[2] != null ? LayoutShimmerNativeBinding.bind((View) native_ad_view[2]) : null);
    ((FrameLayout) native_ad_view[1]).setTag(null);
    ((LinearLayout) native_ad_view[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
    dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }
  static {
    viewIds.put(R.id.shimmerNative, 2);
    viewIds.put(R.id.cvContent, 3);
  }
}
