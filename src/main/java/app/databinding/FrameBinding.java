/*
 * Binds a layout made of one FrameLayout with no data variables. The constructor maps the view,
 * marks the binding dirty and requests a rebind, and the later executeBindings call only clears
 * the flag that hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class FrameBinding extends ViewDataBinding {

  public long dirtyFlags;

  public final FrameLayout frame;

  public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(view, 1, null));
  }

  private FrameBinding(DataBindingComponent bindingComponent, View view, Object[] binder) {
    super(view, 0, bindingComponent);
    dirtyFlags = -1L;
    frame = (FrameLayout) binder[0];
    frame.setTag(null);
    setRootTag(view);
    synchronized (this) {
    // Any nonzero value counts as pending, so 1 stands for the first bind that is still owed.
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
      // Only exactly 0 reads as settled: both the field's starting -1 and the constructor's 1
      // report pending.
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }
}
