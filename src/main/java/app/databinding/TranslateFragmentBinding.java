/*
 * Binds a screen layout to SelectFileActivityBinding: a LinearLayout root, a frame at index 1, an
 * optional shimmer include and eighteen more views found by id. The constructor maps 21 slots and
 * passes nineteen views to the superclass in the superclass's own parameter order, with index 2
 * wrapped as a shimmer binding. It then clears two tags, registers the binding on the root and
 * requests a rebind. The dirty flags stay nonzero until executeBindings resets them to 0.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.eztg.all.translator.R;

public final class TranslateFragmentBinding extends SelectFileActivityBinding {

    // View id -> index of that view in the bindings array
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shimmerNative, 2);
        sparseIntArray.put(R.id.iv_back, 3);
        sparseIntArray.put(R.id.llLanguage, 4);
        sparseIntArray.put(R.id.bt_to, 5);
        sparseIntArray.put(R.id.tv_to, 6);
        sparseIntArray.put(R.id.llBackgroundSelectFile, 7);
        sparseIntArray.put(R.id.ivClose, 8);
        sparseIntArray.put(R.id.ivTitle, 9);
        sparseIntArray.put(R.id.tvTitle, 10);
        sparseIntArray.put(R.id.llFileList, 11);
        sparseIntArray.put(R.id.tvSelectFile, 12);
        sparseIntArray.put(R.id.tvContent, 13);
        sparseIntArray.put(R.id.tvTranslate, 14);
        sparseIntArray.put(R.id.tvTitleHowto, 15);
        sparseIntArray.put(R.id.tvContentHowtoFirst, 16);
        sparseIntArray.put(R.id.tvContentHowtoSecond, 17);
        sparseIntArray.put(R.id.tvContentHowtoThird, 18);
        sparseIntArray.put(R.id.tvContentHowtoFour, 19);
        sparseIntArray.put(R.id.tvContentHowtoFive, 20);
    }

    public long mDirtyFlags;

    public TranslateFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root, 21, sViewsWithIds));
    }

    private TranslateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the map. For example, index 13
        // (tvContent) comes first among the texts, followed by indices 16, 20, 19, 17 and 18 (the
        // tvContentHowto ids). The shimmer slot gets null when mapBindings leaves index 2 empty.
        super(bindingComponent, root, (FrameLayout) bindings[1], (AppCompatImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[4], bindings[2] != null ? LayoutShimmerNativeBinding.bind((View) bindings[2]) : null, (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[15], (AppCompatTextView) bindings[6], (TextView) bindings[14]);
        this.mDirtyFlags = -1;

        // The bt_to view at index 5 must be a CardView or this cast throws ClassCastException; it
        // is not passed to the superclass.
        CardView toButton = (CardView) bindings[5];

        // flNative is the view at index 1. Its tag is cleared before the root's.
        this.flNative.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // (long) 1 is just the value 1; any nonzero value makes hasPendingBindings return
            // true.
            this.mDirtyFlags = (long) 1;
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
