/*
 * Binds the chat translation layout to MainScreenBinding. mapBindings fills a 22-slot array, using
 * viewIds for slots 3 to 21; slots 0, 1 and 2 are FrameLayouts with no entry in that table. Slot 1
 * goes to the superclass, while slots 0 and 2 stay here as topFrame and bottomFrame. Slot 3 is
 * wrapped in a LayoutShimmerNativeBinding before being handed on. dirtyFlags is the only binding
 * state: set to 1 on construction, cleared by executeBindings, and read by hasPendingBindings.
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

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;

public final class ChatTranslateBinding extends MainScreenBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Any non-zero value means a rebind is pending; it starts at -1 and the constructor sets it to
     * 1.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 and slot 2 are held in this subclass because the superclass constructor has no
     * parameter for them.
     */
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;

    static {
        viewIds.put(R.id.shimmerNative, 3);
        viewIds.put(R.id.tvBack, 4);
        viewIds.put(R.id.tvBroom, 5);
        viewIds.put(R.id.tvSymmetrical, 6);
        viewIds.put(R.id.cvContent, 7);
        viewIds.put(R.id.ivMicFrom, 8);
        viewIds.put(R.id.tvFrom, 9);
        viewIds.put(R.id.tvOverturn, 10);
        viewIds.put(R.id.ivMicTo, 11);
        viewIds.put(R.id.tvTo, 12);
        viewIds.put(R.id.llTutorial, 13);
        viewIds.put(R.id.llTutorialOverturn, 14);
        viewIds.put(R.id.tvTutorialOverturn, 15);
        viewIds.put(R.id.tvOk, 16);
        viewIds.put(R.id.tvTutorialChat, 17);
        viewIds.put(R.id.flTutorialChat, 18);
        viewIds.put(R.id.tvOkSecond, 19);
        viewIds.put(R.id.llTutorialMic, 20);
        viewIds.put(R.id.flExchange, 21);
    }

    public ChatTranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indexes 0 to 21; 21 is the highest value stored in viewIds.
        this(bindingComponent, root, mapBindings(root, 22, viewIds));
    }

    private ChatTranslateBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are positional and must follow the superclass parameter order. Slot 3 goes
        // through LayoutShimmerNativeBinding.H only when present; otherwise null is passed.
        super(bindingComponent, root, (CollectionView) views[7],
                (FrameLayout) views[21],
                (FrameLayout) views[1],
                (FrameLayout) views[18],
                (ImageView) views[8],
                (ImageView) views[11],
                (LinearLayout) views[13],
                (LinearLayout) views[20],
                (LinearLayout) views[14],
                (views[3] != null) ? LayoutShimmerNativeBinding.bind((View) views[3]) : null,
                (ImageView) views[4],
                (ImageView) views[5],
                (TextView) views[9],
                (TextView) views[16],
                (TextView) views[19],
                (ImageView) views[10],
                (ImageView) views[6],
                (TextView) views[12],
                (TextView) views[17],
                (TextView) views[15]);
        // Slots 0, 1 and 2 have no ID entry in viewIds; once stored, each has its tag reset to
        // null, flNative here and the two frames below.
        this.flNative.setTag(null);
        this.topFrame = (FrameLayout) views[0];
        this.topFrame.setTag(null);
        this.bottomFrame = (FrameLayout) views[2];
        this.bottomFrame.setTag(null);
        setRootTag(root);
        // Set under the lock shared with executeBindings and hasPendingBindings, so a reader on
        // another thread sees either the old or the new flag.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No bound expressions exist, so executing the bindings only marks the layout as up to
        // date.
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
