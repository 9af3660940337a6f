/*
 * Binds a load-more footer layout whose root LinearLayout becomes the container; the progress bar
 * and message are found by id. After mapping, the constructor clears the container's tag,
 * registers the binding on the root and requests a rebind; the dirty flags stay set until
 * executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class LoadMoreItemBinding extends LoadMoreBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pbBaseLoadMoreDefaultItmLoading, 1);
        sparseIntArray.put(R.id.tvBaseLoadMoreDefaultItmMessage, 2);
    }

    public long mDirtyFlags;

    public LoadMoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private LoadMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 doubles as the container, so clearing the container's tag below
        // clears the root view's tag.
        super(bindingComponent, root, (LinearLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;

        this.container.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here; resetting the flags to 0 is what makes hasPendingBindings return
        // false afterwards.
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
