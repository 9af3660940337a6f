/*
 * Wraps the splash root and tracks one pending pass. The constructor sets the flag to 1 and calls
 * invalidateAll, and executeBindings, which has nothing to bind, sets it back to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_splash. The screen reads no views, so only the root LinearLayout is found.
 */
public final class ActivitySplashBinding extends ViewDataBinding {

  public long dirtyFlags = -1L;

  public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // With a count of 1 and no id map, mapBindings fills only slot 0, which is the root.
    this(bindingComponent, view, mapBindings(view, 1, null));
  }

  private ActivitySplashBinding(DataBindingComponent bindingComponent, View view, Object[] binder) {
    super(view, 0, bindingComponent);
    ((LinearLayout) binder[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
}
