package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingComponent;
import binding.DataBinding;

/**
 * Binding for a layout whose only mapped view is its root frame. The id table is null because no
 * ids are looked up.
 */
public final class FrameBinding extends DataBinding {

  public long dirtyFlags;

  public final FrameLayout frame;

  public FrameBinding(@Nullable BindingComponent bindingComponent, @NonNull View view) {
    // There is one slot, and index 0 is the root.
    Object[] binder = DataBinding.mapBindings(view, 1, null);
    super(view, 0, bindingComponent);
    dirtyFlags = -1L;
    frame = (FrameLayout) binder[0];
    frame.setTag(null);
    setRootTag(view);
    synchronized (this) {
    // Starts at 1 so hasPendingBindings returns true right after construction.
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
