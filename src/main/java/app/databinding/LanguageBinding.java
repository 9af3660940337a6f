/*
 * Binds a layout whose slot 0 is a LinearLayout and that has no data variables. Construction
 * clears that view's tag, links the root to this binding, sets dirtyFlags to 1 and requests a
 * rebind; executeBindings later just resets the flag to 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class LanguageBinding extends ViewDataBinding {

  public long dirtyFlags = -1L;

  public LanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(view, 1, null));
  }

  private LanguageBinding(DataBindingComponent bindingComponent, View view, Object[] binder) {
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
    synchronized(this) {
      // Only 0 means settled, so the field's initial -1 also reads as pending.
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }
}
