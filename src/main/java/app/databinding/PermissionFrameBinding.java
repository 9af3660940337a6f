/*
 * Binds a permission layout with a root frame at slot 0 and three id slots, passing the frame and
 * slots 2 and 3 to the base class. The root's binding tag is cleared and this binding is stored on
 * the root. mDirtyFlags is then set to 1 until executeBindings zeroes it.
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

public final class PermissionFrameBinding extends PermissionFrameBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContentPermission, 1);
        sViewsWithIds.put(R.id.tvDeny, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    public long mDirtyFlags = -1L;

    public PermissionFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4: root at slot 0, tvContentPermission at 1, tvDeny at 2, tvOk at 3.
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }

    private PermissionFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3]);
        final TextView contentText = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called last, after the fields, tags and dirty bit are in place.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
