/*
 * Binds a row layout whose root is a LinearLayout to ContentDeleteBaseBinding, finding the text
 * view and delete icon by id. Construction maps the views, marks the binding dirty and requests a
 * rebind; executeBindings later clears the dirty bits that hasPendingBindings reports.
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

public final class ContentItemBinding extends ContentDeleteBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvContent, 1);
        sparseIntArray.put(R.id.ivDelete, 2);
    }

    public long mDirtyFlags;

    public ContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 (ivDelete) becomes the base's ivDelete and index 1 (tvContent) its content; a
        // view of another type at either index makes the cast throw ClassCastException.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
        // All bits are set while the setup runs, then the flags drop to 1 under the lock; both
        // values are nonzero, so a pending rebind is reported until executeBindings runs.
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
