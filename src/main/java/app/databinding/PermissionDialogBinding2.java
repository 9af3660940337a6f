/*
 * Binds the permission dialog layout: three ids take slots 1 to 3 and the root frame takes slot 0,
 * and the slots go to the base class in ascending order. The root frame's tag is cleared and the
 * binding is stored on the root. The one dirty bit then stays set until executeBindings runs.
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

public final class PermissionDialogBinding2 extends PermissionDialogBaseBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContentPermission, 1);
        sViewsWithIds.put(R.id.tvDeny, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    public long mDirtyFlags = -1L;

    public PermissionDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }

    private PermissionDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // contentFrame is the inherited field already filled from slot 0, so this clears the
        // root's binding tag.
        contentFrame.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Reads the flag under the same lock executeBindings writes it with, so a clear made on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
