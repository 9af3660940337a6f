/*
 * Holds the main screen's views as public final fields for a subclass to fill once. These are a
 * CollectionView, three FrameLayouts, six ImageViews, three LinearLayouts, six TextViews and an
 * included LayoutShimmerNativeBinding. The constructor copies its twenty view arguments into the
 * fields strictly by position, so the argument order is the contract a subclass must follow.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.valvivia.translateapp.base.collection.CollectionView;


public abstract class MainScreenBinding extends ViewDataBinding {

  public final CollectionView listContent;
  public final FrameLayout flExchange;
  public final FrameLayout flNative;
  public final FrameLayout flTutorialChat;
  public final ImageView ivMicFrom;
  public final ImageView ivMicTo;
  public final LinearLayout llTutorial;
  public final LinearLayout llTutorialMic;
  public final LinearLayout llTutorialOverturn;
  public final LayoutShimmerNativeBinding shimmerNative;
  public final ImageView tvBack;
  public final ImageView tvBroom;
  public final TextView tvFrom;
  public final TextView tvOk;
  public final TextView tvOkSecond;
  public final ImageView tvOverturn;
  public final ImageView tvSymmetrical;
  public final TextView tvTo;
  public final TextView tvTutorialChat;
  public final TextView tvTutorialOverturn;

  public MainScreenBinding(Object binding, View root, CollectionView collection,
      FrameLayout first, FrameLayout second, FrameLayout third, ImageView icon1,
      ImageView icon2, LinearLayout row1, LinearLayout row2, LinearLayout row3,
      LayoutShimmerNativeBinding nativeShimmer, ImageView icon3, ImageView icon4, TextView label1,
      TextView label2, TextView label3, ImageView icon5, ImageView icon6,
      TextView label4, TextView label5, TextView label6) {
    super(root, 0, binding);
    this.listContent = collection;
    // Arguments of the same type can be swapped without a compile error. Passing the three
    // FrameLayouts in another order would put flNative's view into flExchange.
    this.flExchange = first;
    this.flNative = second;
    this.flTutorialChat = third;
    this.ivMicFrom = icon1;
    this.ivMicTo = icon2;
    this.llTutorial = row1;
    this.llTutorialMic = row2;
    this.llTutorialOverturn = row3;
    this.shimmerNative = nativeShimmer;
    // tvBack and tvBroom, like tvOverturn and tvSymmetrical, hold ImageViews rather than
    // TextViews.
    this.tvBack = icon3;
    this.tvBroom = icon4;
    this.tvFrom = label1;
    this.tvOk = label2;
    this.tvOkSecond = label3;
    this.tvOverturn = icon5;
    this.tvSymmetrical = icon6;
    this.tvTo = label4;
    this.tvTutorialChat = label5;
    this.tvTutorialOverturn = label6;
  }
}
