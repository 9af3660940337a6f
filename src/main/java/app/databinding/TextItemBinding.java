/*
 * Binds a text row whose root is a LinearLayout, passing only its tvContent text view to
 * TextItemBaseBinding. The constructor maps three slots by id, clears the root's tag, registers
 * itself on the root and requests a rebind; executeBindings afterwards clears the dirty flags.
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

public final class TextItemBinding extends TextItemBaseBinding {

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

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 comes from R.id.tvContent; index 2, from R.id.ivDelete, is not passed to the
        // base class.
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1;

        // If the ivDelete view is not an ImageView this cast throws ClassCastException; a null
        // slot passes the cast.
        ImageView deleteIcon = (ImageView) bindings[2];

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
