/*
 * Holds the TakePhoto layout's views as public final fields set once by a subclass: three
 * FrameLayouts, a CropImageView, two AppCompatImageViews and a TextView. Arguments map to fields
 * by position, so the header, ad and main FrameLayouts must come in that order or they swap
 * without a compile error.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.theartofdev.edmodo.cropper.CropImageView;


public abstract class TakePhotoBinding extends ViewDataBinding {

  public final FrameLayout header;
  public final FrameLayout adContainer;
  public final CropImageView preview;
  public final AppCompatImageView ivBack;
  public final AppCompatImageView ivRotate;
  public final FrameLayout rlMainTakePhoto;
  public final TextView languageLabel;

  public TakePhotoBinding(Object binding, View root, FrameLayout headerFrame, FrameLayout adFrame,
      CropImageView cropPreview, AppCompatImageView back, AppCompatImageView rotate, FrameLayout mainContainer,
      TextView languageLabel) {
    super(root, 0, binding);
    this.header = headerFrame;
    this.adContainer = adFrame;
    this.preview = cropPreview;
    this.ivBack = back;
    this.ivRotate = rotate;
    this.rlMainTakePhoto = mainContainer;
    this.languageLabel = languageLabel;
  }
}
