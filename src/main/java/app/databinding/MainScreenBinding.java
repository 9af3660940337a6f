package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.valvivia.translateapp.base.collection.CollectionView;


/**
 * Abstract binding for the main screen: one content list, three frames, six icons, three rows, six
 * labels and shimmerNative.
 */
public abstract class MainScreenBinding extends ViewDataBinding {

  public final CollectionView listContent;
  public final FrameLayout containerOne;
  public final FrameLayout containerTwo;
  public final FrameLayout containerThree;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final LinearLayout rowOne;
  public final LinearLayout rowTwo;
  public final LinearLayout rowThree;
  public final LayoutShimmerNativeBinding shimmerNative;
  public final ImageView iconThree;
  public final ImageView iconFour;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final ImageView iconFive;
  public final ImageView iconSix;
  public final TextView labelFour;
  public final TextView labelFive;
  public final TextView labelSix;

  /**
   * This takes twenty positional view arguments, many of the same type. The order must be kept:
   * the three frames, icon1, icon2, the rows, shimmer, icon3, icon4, labels 1 to 3, icon5, icon6,
   * then labels 4 to 6. Swapping like types still compiles.
   */
  public MainScreenBinding(Object binding, View root, CollectionView collection,
      FrameLayout first, FrameLayout second, FrameLayout third, ImageView icon1,
      ImageView icon2, LinearLayout row1, LinearLayout row2, LinearLayout row3,
      LayoutShimmerNativeBinding nativeShimmer, ImageView icon3, ImageView icon4, TextView label1,
      TextView label2, TextView label3, ImageView icon5, ImageView icon6,
      TextView label4, TextView label5, TextView label6) {
    super(root, 0, binding);
    this.listContent = collection;
    this.containerOne = first;
    this.containerTwo = second;
    this.containerThree = third;
    this.iconOne = icon1;
    this.iconTwo = icon2;
    this.rowOne = row1;
    this.rowTwo = row2;
    this.rowThree = row3;
    this.shimmerNative = nativeShimmer;
    this.iconThree = icon3;
    this.iconFour = icon4;
    this.labelOne = label1;
    this.labelTwo = label2;
    this.labelThree = label3;
    this.iconFive = icon5;
    this.iconSix = icon6;
    this.labelFour = label4;
    this.labelFive = label5;
    this.labelSix = label6;
  }
}
