/*
 * Concrete binding for the dictionary result layout. viewIds maps layout IDs to slots 2 to 37,
 * mapBindings fills a 38-slot array from the root, and the private constructor reorders and casts
 * those slots into the superclass's positional parameters. Slot 0 is the RelativeLayout root and
 * slot 1 the content frame; neither has an ID entry, and both have their tags cleared. dirtyFlags
 * is the only binding state, set to 1 at construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.google.android.flexbox.FlexboxLayout;

public final class DictionaryResultBindingImpl extends DictionaryResultBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any non-zero value is reported as pending; -1 is replaced by 1 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        // The slot numbers follow the layout order, not the superclass parameter order; the
        // constructor does that reordering.
        viewIds.put(R.id.shimmerNative, 2);
        viewIds.put(R.id.rl_toolbar, 3);
        viewIds.put(R.id.ivBack, 4);
        viewIds.put(R.id.ivStar, 5);
        viewIds.put(R.id.ivHome, 6);
        viewIds.put(R.id.tvLanguageSource, 7);
        viewIds.put(R.id.ivVolumeSource, 8);
        viewIds.put(R.id.pbLoadingSpeakSource, 9);
        viewIds.put(R.id.ivCopySource, 10);
        viewIds.put(R.id.ivShareSource, 11);
        viewIds.put(R.id.ivZoomSource, 12);
        viewIds.put(R.id.svContentSource, 13);
        viewIds.put(R.id.tvContentSource, 14);
        viewIds.put(R.id.tvLanguageDes, 15);
        viewIds.put(R.id.ivVolumeDes, 16);
        viewIds.put(R.id.pbLoadingSpeakDes, 17);
        viewIds.put(R.id.ivCopyDes, 18);
        viewIds.put(R.id.ivShareDes, 19);
        viewIds.put(R.id.ivZoomDes, 20);
        viewIds.put(R.id.svContentDes, 21);
        viewIds.put(R.id.tvContentDes, 22);
        viewIds.put(R.id.llDictionaryAll, 23);
        viewIds.put(R.id.llDictionary, 24);
        viewIds.put(R.id.tvDictionary, 25);
        viewIds.put(R.id.v11, 26);
        viewIds.put(R.id.llSynonyms, 27);
        viewIds.put(R.id.tvSynonyms, 28);
        viewIds.put(R.id.v22, 29);
        viewIds.put(R.id.llAntonyms, 30);
        viewIds.put(R.id.tvAntonyms, 31);
        viewIds.put(R.id.v33, 32);
        viewIds.put(R.id.flexboxLayoutDictionary, 33);
        viewIds.put(R.id.tvContentDictionary, 34);
        viewIds.put(R.id.llResultSynonyms, 35);
        viewIds.put(R.id.llResultAntonyms, 36);
        viewIds.put(R.id.tvNewTranslate, 37);
    }

    public DictionaryResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indexes 0 to 37, one per view field in the superclass plus the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(root, 38, viewIds));
    }

    private DictionaryResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Order follows the superclass parameters. For example, slot 18 (copy des) comes before
        // slot 10 (copy source), and slot 17 (speak des) before slot 9. The ScrollViews go des 21,
        // then source 13. Slot 2 is wrapped by LayoutShimmerNativeBinding.H only when present.
        super(bindingComponent, root, (FrameLayout) views[1], (FlexboxLayout) views[33], (ImageView) views[4],
                (ImageView) views[18], (ImageView) views[10], (ImageView) views[6], (ImageView) views[19],
                (ImageView) views[11], (ImageView) views[5], (ImageView) views[16], (ImageView) views[8],
                (ImageView) views[20], (ImageView) views[12], (LinearLayout) views[30], (LinearLayout) views[24],
                (LinearLayout) views[23], (LinearLayout) views[36], (LinearLayout) views[35], (LinearLayout) views[27],
                (ProgressBar) views[17], (ProgressBar) views[9],
                (FrameLayout) views[3],
                (views[2] != null) ? LayoutShimmerNativeBinding.bind((View) views[2]) : null,
                (ScrollView) views[21], (ScrollView) views[13],
                (TextView) views[31], (TextView) views[22], (TextView) views[34], (TextView) views[14],
                (TextView) views[25], (TextView) views[15], (TextView) views[7],
                (TextView) views[37], (TextView) views[28],
                (View) views[26], (View) views[29], (View) views[32]);
        // contentFrame came from slot 1, which viewIds does not list; like the root at slot 0, its
        // tag is cleared once it is stored.
        this.contentFrame.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock shared with executeBindings and hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing the bindings only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings call.
            return this.dirtyFlags != 0L;
        }
    }
}
