/*
 * Binds a language row whose root is a RelativeLayout, passing the tick icon and the name text to
 * LanguageItemBaseBinding. The constructor maps three slots by id, clears the root's tag,
 * registers itself on the root and requests a rebind. executeBindings only resets the dirty flags,
 * because the layout has no binding expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;

public final class LanguageItemBinding extends LanguageItemBaseBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvLanguageName, 1);
        sparseIntArray.put(R.id.ivTick, 2);
    }

    public long mDirtyFlags;

    public LanguageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 comes from R.id.ivTick and index 1 from R.id.tvLanguageName; the base
        // constructor takes the icon before the text, so the argument order is the reverse of the
        // map order.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.mDirtyFlags = -1;

        ((RelativeLayout) bindings[0]).setTag(null);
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
