/*
 * Binds the translate screen: fourteen ids fill slots 2 to 15 of a sixteen-slot array. Slot 1 and
 * the root at slot 0 have no id entry and are matched by their binding tags. The private
 * constructor casts every slot into the base constructor's order, wrapping the shimmer include in
 * its own binding when it is present. Afterwards the two tagged views have their tags cleared, the
 * binding is stored on the root, and one dirty bit waits for executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatEditText;

import com.eztg.all.translator.R;

public final class TranslateBinding extends TranslateBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerNative, 2);
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvLanguageFrom, 5);
        sViewsWithIds.put(R.id.ivSwap, 6);
        sViewsWithIds.put(R.id.tvLanguageTo, 7);
        sViewsWithIds.put(R.id.llInputText, 8);
        sViewsWithIds.put(R.id.edtInput, 9);
        sViewsWithIds.put(R.id.ivClose, 10);
        sViewsWithIds.put(R.id.ivTranslateVoice, 11);
        sViewsWithIds.put(R.id.ivTranslateCamera, 12);
        sViewsWithIds.put(R.id.ivHistory, 13);
        sViewsWithIds.put(R.id.tvPaste, 14);
        sViewsWithIds.put(R.id.tvTranslate, 15);
    }

    public long mDirtyFlags = -1L;

    public TranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 16, sViewsWithIds));
    }

    private TranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Order example: slot 9, edtInput, goes first as the AppCompatEditText, slot 1 comes
        // second as the content frame, and slot 15, tvTranslate, comes last.
        super(bindingComponent, root, (AppCompatEditText) bindings[9], (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[10],
                (ImageView) bindings[13], (ImageView) bindings[6], (ImageView) bindings[12], (ImageView) bindings[11], (LinearLayout) bindings[8],
                (LinearLayout) bindings[0], (FrameLayout) bindings[3],
                (bindings[2] != null) ? LayoutShimmerNativeBinding.bind((View) bindings[2]) : null, (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[15]);
        // contentFrame (slot 1) and rootLayout (slot 0) are the two views matched by tag rather
        // than id, so only their tags are cleared.
        contentFrame.setTag(null);
        rootLayout.setTag(null);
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
