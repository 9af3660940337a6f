/*
 * Binds a layout with a toolbar, a shimmer include and a collection view. Five ids fill slots 2 to
 * 6, while slot 1 has no id entry and the root at slot 0 is found by its binding tag. The private
 * constructor casts the slots into the base class and wraps the shimmer include in its own
 * binding. It then clears the tags of the inherited container and the root and marks the binding
 * dirty until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;

public final class ToolbarCollectionBinding extends CollectionBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerNative, 2);
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivBackToHome, 5);
        sViewsWithIds.put(R.id.cvContent, 6);
    }

    public long mDirtyFlags = -1L;

    public ToolbarCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 7, sViewsWithIds));
    }

    private ToolbarCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (CollectionView) bindings[6],
                (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5],
                (FrameLayout) bindings[3],
                bindings[2] != null ? LayoutShimmerNativeBinding.bind((View) bindings[2]) : null);
        // container is inherited from the base class; its binding tag and the root's are cleared
        // once mapping is done.
        container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
