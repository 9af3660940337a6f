/*
 * Holds the ToolbarContent layout's views for a subclass, each stored once as a public final field
 * and assigned strictly by argument position. These are a FrameLayout, an AppCompatImageView, two
 * ImageViews, three LinearLayouts, an included LayoutShimmerNativeBinding and two TextViews.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;


public abstract class ToolbarContentBinding extends ViewDataBinding {

  public final FrameLayout flNative;
  public final AppCompatImageView ivBack;
  public final ImageView ivBackToHome;
  public final ImageView iconTwo;
  public final LinearLayout llDownload;
  public final LinearLayout llShare;
  public final LinearLayout llView;
  public final LayoutShimmerNativeBinding shimmerNative;
  public final TextView titleText;
  public final TextView subtitleText;

  public ToolbarContentBinding(Object binding, View root, FrameLayout headerFrame,
      AppCompatImageView back, ImageView icon1, ImageView icon2, LinearLayout row1,
      LinearLayout row2, LinearLayout row3, LayoutShimmerNativeBinding nativeShimmer, TextView title,
      TextView subtitle) {
    super(root, 0, binding);
    // The frame argument, whatever its parameter name, lands in flNative. The two ImageViews go to
    // ivBackToHome and then iconTwo, and the rows go to llDownload, llShare and llView in that
    // order.
    this.flNative = headerFrame;
    this.ivBack = back;
    this.ivBackToHome = icon1;
    this.iconTwo = icon2;
    this.llDownload = row1;
    this.llShare = row2;
    this.llView = row3;
    this.shimmerNative = nativeShimmer;
    this.titleText = title;
    this.subtitleText = subtitle;
  }
}
