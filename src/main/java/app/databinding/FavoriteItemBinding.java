/*
 * Binds a favourite list item, a LinearLayout root with two texts and two icons, to
 * ImageTextBinding. mapBindings fills a five-slot array using viewIds for slots 1 to 4, and the
 * constructor passes them on in the superclass's order. dirtyFlags is set to 1 on construction,
 * cleared by executeBindings and read by hasPendingBindings.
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

public final class FavoriteItemBinding extends ImageTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvContent, 2);
        viewIds.put(R.id.ivDelete, 3);
        viewIds.put(R.id.ivStar, 4);
    }

    public FavoriteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 plus the four IDs in viewIds.
        this(bindingComponent, root, mapBindings(root, 5, viewIds));
    }

    private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass takes the delete icon (slot 3), star icon (slot 4), content text (slot
        // 2), then title text (slot 1), so the slot order is not the argument order.
        super(bindingComponent, root, (ImageView) views[3], (ImageView) views[4], (TextView) views[2], (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock that hasPendingBindings reads with.
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so this only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
