/*
 * Binds the camera preview layout, whose one id, ivPreview, is mapped to slot 1 and cast to a
 * BoundingBoxView for the base class. Construction sets the single dirty bit. executeBindings only
 * clears it under the instance lock, after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.ui.widget.BoundingBoxView;

public final class CameraPreviewBinding extends CameraPreviewBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPreview, 1);
    }

    public long mDirtyFlags = -1L;

    public CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 holds the root at slot 0 and ivPreview at slot 1.
        this(bindingComponent, root, mapBindings(root, 2, sViewsWithIds));
    }

    private CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (BoundingBoxView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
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
