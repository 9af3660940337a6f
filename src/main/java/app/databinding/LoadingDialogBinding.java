/*
 * Binds the loading dialog layout: the root FrameLayout becomes frame, and the moving loader and
 * the two text views are found by id. The constructor maps four slots, clears the frame's tag,
 * registers itself on the root and requests a rebind; executeBindings afterwards only clears the
 * dirty flags.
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
import com.valvivia.translateapp.ui.widget.CircularMovingView;

public final class LoadingDialogBinding extends LoadingDialogBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cmvLoading, 1);
        sparseIntArray.put(R.id.tvContent, 2);
        sparseIntArray.put(R.id.tvCancel, 3);
    }

    public long mDirtyFlags;

    public LoadingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 4, sViewsWithIds));
    }

    private LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 (id cmvLoading) becomes loading. Index 3 (id tvCancel) is stored in the base's
        // title field, and index 2 (id tvContent) in content.
        super(bindingComponent, root, (CircularMovingView) bindings[1], (FrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;

        this.frame.setTag(null);
        // frame is bindings[0], the root, so its tag is cleared just before setRootTag marks the
        // root with this binding.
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
