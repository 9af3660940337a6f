/*
 * Binds the permission prompt layout: five ids fill slots 1 to 5 and the root FrameLayout takes
 * slot 0 of a six-slot array. The private constructor casts the slots into the base constructor,
 * which stores them. The root frame's tag is then cleared through the inherited contentFrame
 * field, and this binding is set on the root. mDirtyFlags holds the single pending bit until
 * executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class PermissionCheckBinding extends PermissionCheckBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContentPermission, 1);
        sViewsWithIds.put(R.id.llShowThisAgain, 2);
        sViewsWithIds.put(R.id.cbShowAgain, 3);
        sViewsWithIds.put(R.id.tvDeny, 4);
        sViewsWithIds.put(R.id.tvOk, 5);
    }

    public long mDirtyFlags = -1L;

    public PermissionCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 6, sViewsWithIds));
    }

    private PermissionCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order here: check box from slot 3, root frame from 0, the show-again row from 2,
        // then deny from 4 and OK from 5.
        super(bindingComponent, root, (CheckBox) bindings[3],
                (FrameLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[4],
                (TextView) bindings[5]);
        final TextView contentText = (TextView) bindings[1];
        this.contentFrame.setTag(null);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
