/*
 * Builds a TakePhotoBinding from a layout of ten mapped slots. Indices 1 to 9 come from ids
 * registered in the static block, which runs before any constructor. The private constructor casts
 * seven of those slots into the parent's fields, clears the tag of the LinearLayout in slot 0 and
 * marks the binding dirty. executeBindings then only resets the flag, as the layout has no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;

import com.eztg.all.translator.R;
import com.theartofdev.edmodo.cropper.CropImageView;


public final class TakePhotoBindingImpl extends TakePhotoBinding {

  // View id -> index in the mapped bindings array.
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  public TakePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View owner) {
    this(bindingComponent, owner, mapBindings(owner, 10, viewIds));
  }

  private TakePhotoBindingImpl(DataBindingComponent bindingComponent, View owner, Object[] interior) {
    // Each field takes the slot its id maps to. For example, adContainer is interior[9] because
    // frAds maps to 9, and languageLabel is interior[5], from tvSelectLanguage.
    super(bindingComponent, owner, (FrameLayout) interior[1], (FrameLayout) interior[9],
        (CropImageView) interior[6], (AppCompatImageView) interior[2], (AppCompatImageView) interior[4],
        (FrameLayout) interior[7], (TextView) interior[5]);
    ((LinearLayout) interior[0]).setTag(null);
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
    viewIds.put(R.id.flHeader, 1);
    viewIds.put(R.id.ivBack, 2);
    viewIds.put(R.id.tvTitle, 3);
    viewIds.put(R.id.ivRotate, 4);
    viewIds.put(R.id.tvSelectLanguage, 5);
    viewIds.put(R.id.icvPreview, 6);
    viewIds.put(R.id.rlMainTakePhoto, 7);
    viewIds.put(R.id.tvTranslate, 8);
    viewIds.put(R.id.frAds, 9);
  }
}
