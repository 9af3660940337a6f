/*
 * Binds the permission dialog layout, whose root FrameLayout is the container, and finds its three
 * text views by id. The constructor maps four slots, clears the container's tag, registers the
 * binding on the root and requests a rebind; executeBindings then only resets the dirty flags to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class PermissionDialogBinding extends PermissionDialogBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvContentPermission, 1);
        sparseIntArray.put(R.id.tvDeny, 2);
        sparseIntArray.put(R.id.tvOk, 3);
    }

    public long mDirtyFlags;

    public PermissionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the map above, index 1 (tvContentPermission) goes to title, index 2 (tvDeny)
        // to tvDeny and index 3 (tvOk) to tvOk.
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;

        // container is bindings[0], the root layout, so this clears the root's tag before
        // setRootTag marks it.
        this.container.setTag(null);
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
