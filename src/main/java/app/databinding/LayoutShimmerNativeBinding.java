/*
 * Wraps a view that must already be a ShimmerFrameLayout. bind casts it, and the same object
 * serves as both the root and shimmerContainerNative.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for layout_shimmer_native, the loading placeholder that the screens include as
 * shimmerNative. Its root is the ShimmerFrameLayout the native-ad loader animates.
 */
public final class LayoutShimmerNativeBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    private LayoutShimmerNativeBinding(@NonNull ShimmerFrameLayout root) {
        this.shimmerContainerNative = root;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return shimmerContainerNative;
    }

    @NonNull
    public static LayoutShimmerNativeBinding bind(@NonNull View rootView) {
        // No lookup by id happens here, and a root of any other type makes the cast throw
        // ClassCastException.
        return new LayoutShimmerNativeBinding((ShimmerFrameLayout) rootView);
    }
}
