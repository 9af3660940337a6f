/*
 * Holds the views of a layout with two CollectionViews, a FrameLayout, three ImageViews and two
 * TextViews as public final fields that a subclass fills once. Fields are assigned by argument
 * position, not by parameter name.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivia.translateapp.base.collection.CollectionView;


public abstract class TwoCollectionBinding extends ViewDataBinding {

  public final CollectionView firstContent;
  public final CollectionView secondContent;
  public final FrameLayout flRotate;
  public final ImageView ivClose;
  public final TextView tvFirst;
  public final ImageView tvMicFirst;
  public final ImageView tvMicSecond;
  public final TextView tvSecond;

  public TwoCollectionBinding(Object binding, View root, CollectionView first, CollectionView second,
      FrameLayout rotate, ImageView firstMicIcon, TextView firstLabelText, ImageView secondMicIcon,
      ImageView close, TextView secondLabelText) {
    super(root, 0, binding);
    this.firstContent = first;
    this.secondContent = second;
    this.flRotate = rotate;
    // By position, the first ImageView argument fills ivClose and the next two fill tvMicFirst and
    // tvMicSecond.
    this.ivClose = firstMicIcon;
    this.tvFirst = firstLabelText;
    this.tvMicFirst = secondMicIcon;
    this.tvMicSecond = close;
    this.tvSecond = secondLabelText;
  }
}
