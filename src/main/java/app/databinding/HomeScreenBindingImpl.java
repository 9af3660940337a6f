/*
 * Concrete binding for the home screen layout. viewIds maps IDs to slots 2 to 20, mapBindings
 * fills a 21-slot array, and the constructor reorders and casts the slots into HomeScreenBinding's
 * positional parameters. Slot 0 is the ScrollView root and slot 1 the FrameLayout stored as
 * rootFrame; neither has an ID entry, and both have their tags cleared. dirtyFlags holds 1 after
 * construction and 0 once executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.eztg.all.translator.R;

public final class HomeScreenBindingImpl extends HomeScreenBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any non-zero value is reported as pending; the constructor replaces -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers follow the layout; for example the cards are slots 17 to 20 but are passed
        // as 17, 20, 18, 19.
        viewIds.put(R.id.shimmerNative, 2);
        viewIds.put(R.id.rl_toolbar, 3);
        viewIds.put(R.id.ivSetting, 4);
        viewIds.put(R.id.lvIap, 5);
        viewIds.put(R.id.tvLanguageFrom, 6);
        viewIds.put(R.id.ivSwap, 7);
        viewIds.put(R.id.tvLanguageTo, 8);
        viewIds.put(R.id.flInputText, 9);
        viewIds.put(R.id.v11, 10);
        viewIds.put(R.id.ivTranslateVoice, 11);
        viewIds.put(R.id.ivTranslateCamera, 12);
        viewIds.put(R.id.ivHistory, 13);
        viewIds.put(R.id.tvPaste, 14);
        viewIds.put(R.id.llFileTranslator, 15);
        viewIds.put(R.id.llLanguageLens, 16);
        viewIds.put(R.id.cvConversionHome, 17);
        viewIds.put(R.id.cvPhraseDialogueHome, 18);
        viewIds.put(R.id.cvScreenTranslatorHome, 19);
        viewIds.put(R.id.cvDictionaryHome, 20);
    }

    public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indexes 0 to 20, the highest in viewIds.
        this(bindingComponent, root, mapBindings(root, 21, viewIds));
    }

    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The card slots map as 17 to conversionCard, 20 to dictionaryCard, 18 to phraseCard and
        // 19 to screenCard. Slot 2 is passed through LayoutShimmerNativeBinding.bind only if
        // present, otherwise null.
        super(bindingComponent, root, (CardView) views[17], (CardView) views[20], (CardView) views[18],
                (CardView) views[19], (FrameLayout) views[9], (FrameLayout) views[1],
                (ImageView) views[13], (ImageView) views[4], (ImageView) views[7],
                (ImageView) views[12], (ImageView) views[11], (LinearLayout) views[15],
                (LinearLayout) views[16], (LottieAnimationView) views[5],
                (views[2] != null) ? LayoutShimmerNativeBinding.bind((View) views[2]) : null,
                (TextView) views[6], (TextView) views[8], (TextView) views[14], (View) views[10]);
        // rootFrame holds slot 1, which viewIds does not list; its tag is cleared, as is the
        // ScrollView's at slot 0.
        this.rootFrame.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock shared with executeBindings and hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, this only clears the pending flag.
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
