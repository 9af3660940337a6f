/*
 * Binds an empty-state row whose root is a LinearLayout, handing its icon and message views to
 * EmptyStateBaseBinding. The constructor maps the views by id, clears the root tag, registers the
 * binding on the root and requests a rebind; the dirty flags then stay nonzero until
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class EmptyItemBinding extends EmptyStateBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBaseEmptyDefaultItmIcon, 1);
        sparseIntArray.put(R.id.tvBaseEmptyDefaultItmMessage, 2);
    }

    public long mDirtyFlags;

    public EmptyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private EmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 (ivBaseEmptyDefaultItmIcon) is the icon and index 2
        // (tvBaseEmptyDefaultItmMessage) the message, matching the id map above.
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.mDirtyFlags = -1;

        ((LinearLayout) bindings[0]).setTag(null);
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

    /**
     * Returns true from construction until the first executeBindings: flags of 1 give true, and 0
     * gives false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
