package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivia.translateapp.base.collection.CollectionView;


/**
 * Abstract binding for two paired content lists, each with a mic icon and a label, plus rotate and
 * close controls.
 */
public abstract class TwoCollectionBinding extends ViewDataBinding {

  public final CollectionView firstContent;
  public final CollectionView secondContent;
  public final FrameLayout rotateContainer;
  public final ImageView firstMic;
  public final TextView firstLabel;
  public final ImageView secondMic;
  public final ImageView closeButton;
  public final TextView secondLabel;

  /**
   * The order is: first, second, rotate, first mic, first label, second mic, close, second label.
   * Subclasses must pass views in exactly this order.
   */
  public TwoCollectionBinding(Object binding, View root, CollectionView first, CollectionView second,
      FrameLayout rotate, ImageView firstMicIcon, TextView firstLabelText, ImageView secondMicIcon,
      ImageView close, TextView secondLabelText) {
    super(root, 0, binding);
    this.firstContent = first;
    this.secondContent = second;
    this.rotateContainer = rotate;
    this.firstMic = firstMicIcon;
    this.firstLabel = firstLabelText;
    this.secondMic = secondMicIcon;
    this.closeButton = close;
    this.secondLabel = secondLabelText;
  }
}
