/*
 * Binds a layout that is a single FrameLayout and exposes it as frame. With no id map and one
 * slot, mapBindings returns only the root at index 0. The constructor clears the root's tag,
 * registers the binding on the root and requests a rebind, after which executeBindings just resets
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class FrameItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    public long mDirtyFlags;

    public FrameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, 0, bindingComponent);
        this.mDirtyFlags = -1;

        FrameLayout frameLayout = (FrameLayout) mapBindings(root, 1, (SparseIntArray) null)[0];
        this.frame = frameLayout;

        frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
