/*
 * Finds the five views of the left bubble in one pass over the root, using the id table built in
 * the static block, and passes them to ConversionBaseBinding. It binds no variables, so the dirty
 * flags only record whether executeBindings has run since construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

/**
 * Binds item_conversation_left, the other speaker's bubble; its ids are those of
 * item_conversation_right. Index 0 of the bindings array is the root LinearLayout, and indices 1
 * to 5 come from sViewsWithIds.
 */
public final class ItemLeftConversionBinding extends ConversionBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // The table is filled before any instance exists, because the class initializer runs ahead
        // of the first constructor call.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tv_input ends up in tvMessageSource and tv_output in tvMessageDes, following the
        // argument order of the super call.
        sparseIntArray.put(R.id.tv_input, 1);
        sparseIntArray.put(R.id.tv_output, 2);
        sparseIntArray.put(R.id.ivCopyConversion, 3);
        sparseIntArray.put(R.id.ivLoudspeakerConversion, 4);
        sparseIntArray.put(R.id.pbLoadingSpeakDes, 5);
    }

    public long mDirtyFlags;

    public ItemLeftConversionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 must be one more than the largest index in sViewsWithIds, which is 5. Adding
        // an id at index 6 means raising this to 7.
        this(bindingComponent, root, mapBindings(root, 6, sViewsWithIds));
    }

    private ItemLeftConversionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that index in the layout has a
        // different type.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts at -1, with every bit dirty, and is narrowed to 1 a few lines below.
        this.mDirtyFlags = -1;

        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root ties this binding to its view, so the binding can be looked up again
        // from the inflated root.
        setRootTag(root);
        synchronized (this) {
            // The flags are non-zero before requestRebind runs, so hasPendingBindings reports true
            // until they are cleared.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole job.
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
