package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingComponent;
import binding.DataBinding;

/**
 * Binding for a layout with no id table. Only the root LinearLayout is found.
 */
public final class SplashBinding extends DataBinding {

  public long dirtyFlags = -1L;

  public SplashBinding(@Nullable BindingComponent bindingComponent, @NonNull View view) {
    Object[] binder = DataBinding.mapBindings(view, 1, null);
    super(view, 0, bindingComponent);
    ((LinearLayout) binder[0]).setTag(null);
    // The root's tag was cleared on the line above, before this call.
    setRootTag(view);
    synchronized (this) {
    // Starts dirty so hasPendingBindings returns true after construction.
    dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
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
}
