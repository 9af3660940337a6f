/*
 * Binds the image preview layout by mapping ivContent to slot 1 and the root LinearLayout to slot
 * 0 of a two-slot array. Only root, 0 and the component reach the base constructor. The only state
 * is mDirtyFlags, which stays nonzero from construction until executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class ImagePreviewBinding extends FrameBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivContent, 1);
    }

    public long mDirtyFlags = -1L;

    public ImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 2, sViewsWithIds));
    }

    private ImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        final ImageView ivContent = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's binding tag is cleared and stores this binding on the root view.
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
