/*
 * Binds a history screen layout of eleven mapped slots to the view fields of
 * OnboardingBaseBinding. The static block fills viewIds before any instance exists, so mapBindings
 * in the public constructor can put each id's view at its index. The private constructor then
 * casts each slot to its widget type and hands it up. With no data variables, a binding pass only
 * clears dirtyFlags, which hasPendingBindings checks under the same lock.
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
import androidx.viewpager2.widget.ViewPager2;

import com.eztg.all.translator.R;


public final class HistoryBinding extends OnboardingBaseBinding {

  // View id -> index in the mapped bindings array.
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public HistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(view, 11, viewIds));
  }

  private HistoryBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
    // Each slot is picked by the index its id gets in viewIds. For example, ivBack maps to 2, so
    // views[2] is cast to ImageView and passed first.
    super(bindingComponent, view, (ImageView) views[2], (LinearLayout) views[6],
        (LinearLayout) views[3], (FrameLayout) views[1], (TextView) views[9], (TextView) views[7],
        (TextView) views[4], (View) views[5], (View) views[8], (ViewPager2) views[10]);
    ((LinearLayout) views[0]).setTag(null);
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
    viewIds.put(R.id.rl_toolbar, 1);
    viewIds.put(R.id.ivBack, 2);
    viewIds.put(R.id.llTranslated, 3);
    viewIds.put(R.id.tvTranslated, 4);
    viewIds.put(R.id.v11, 5);
    viewIds.put(R.id.llFavorite, 6);
    viewIds.put(R.id.tvFavorite, 7);
    viewIds.put(R.id.v22, 8);
    viewIds.put(R.id.tvDeleteAll, 9);
    viewIds.put(R.id.vpContent, 10);
  }
}
