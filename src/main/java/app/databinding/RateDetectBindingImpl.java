/*
 * Builds a RateDetectBinding from a two-slot layout. The static block maps the rdDetect id to slot
 * 1, which becomes rateDetect, while slot 0 is kept as the FrameLayout container. Construction
 * clears container's tag, links the root to this binding and marks it dirty; executeBindings only
 * resets the flag, since there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.ui.widget.RateDetectObjectView;


public final class RateDetectBindingImpl extends RateDetectBinding {

  // View id -> index in the mapped bindings array.
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final FrameLayout container;

  public RateDetectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View owner) {
    // Two slots cover index 0 plus the single id entry at index 1.
    this(bindingComponent, owner, mapBindings(owner, 2, viewIds));
  }

  private RateDetectBindingImpl(DataBindingComponent bindingComponent, View owner, Object[] interior) {
    super(bindingComponent, owner, (RateDetectObjectView) interior[1]);
    container = (FrameLayout) interior[0];
    ((FrameLayout) interior[0]).setTag(null);
    setRootTag(owner);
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
    viewIds.put(R.id.rdDetect, 1);
  }
}
