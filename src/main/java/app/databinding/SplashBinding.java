/*
 * Binds a layout with a LinearLayout at slot 0 and no data variables. Construction clears that
 * view's tag, registers the binding on the root, sets dirtyFlags to 1 and requests a rebind, whose
 * executeBindings just zeroes the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class SplashBinding extends ViewDataBinding {

  public long dirtyFlags = -1L;

  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(view, 1, null));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] binder) {
    super(view, 0, bindingComponent);
    ((LinearLayout) binder[0]).setTag(null);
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
    // A reading of 0 means no bind is owed; -1 and 1 both count as pending.
    synchronized(this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }
}
