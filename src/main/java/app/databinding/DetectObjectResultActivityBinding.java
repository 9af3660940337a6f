/*
 * Finds the result screen's views once, at construction, by walking the root with the id table,
 * and exposes the result list as rvResult. No variables are bound, so executeBindings only clears
 * the dirty flags that the constructor set and that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;

/**
 * Binding for detect_object_result_activity: the list of detected objects.
 */
public final class DetectObjectResultActivityBinding extends ViewDataBinding {

    // View id -> index in the mapped bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvResult, 1);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final CollectionView rvResult;

    public DetectObjectResultActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root at index 0 and rvResult at index 1 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(root, 2, sViewsWithIds));
    }

    private DetectObjectResultActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.rvResult = (CollectionView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because the constructor leaves
            // the flags at 1.
            return mDirtyFlags != 0L;
        }
    }
}
