/*
 * Builds a TwoCollectionBinding from a nine-slot layout. The static block maps eight ids to slots
 * 1 to 8 before any instance is made, and slot 0 is kept as the FrameLayout field root. The
 * constructor clears that frame's tag, links the view to this binding and marks it dirty. With no
 * variables, executeBindings only clears the flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.base.collection.CollectionView;


public final class TwoCollectionBindingImpl extends TwoCollectionBinding {

  // View id -> index in the mapped bindings array.
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final FrameLayout root;

  public TwoCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(view, 9, viewIds));
  }

  private TwoCollectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] wrapper) {
    // Slots follow the ids, not the parent's parameter names. wrapper[8], the ivClose slot, is the
    // fourth view argument and so reaches ivClose, while slots 1 and 7 reach tvMicFirst and
    // tvMicSecond.
    super(bindingComponent, view, (CollectionView) wrapper[2], (CollectionView) wrapper[6],
        (FrameLayout) wrapper[4], (ImageView) wrapper[8], (TextView) wrapper[3],
        (ImageView) wrapper[1], (ImageView) wrapper[7], (TextView) wrapper[5]);

    root = (FrameLayout) wrapper[0];
    ((FrameLayout) wrapper[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
    dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }
  static {
    viewIds.put(R.id.tvMicFirst, 1);
    viewIds.put(R.id.cvContentFirst, 2);
    viewIds.put(R.id.tvFirst, 3);
    viewIds.put(R.id.flRotate, 4);
    viewIds.put(R.id.tvSecond, 5);
    viewIds.put(R.id.cvContentSecond, 6);
    viewIds.put(R.id.tvMicSecond, 7);
    viewIds.put(R.id.ivClose, 8);
  }
}
