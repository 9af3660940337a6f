/*
 * Holds the layout's single RateDetectObjectView as a public final field, set once through the
 * constructor by a subclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.valvivia.translateapp.ui.widget.RateDetectObjectView;


public abstract class RateDetectBinding extends ViewDataBinding {

  public final RateDetectObjectView rateDetect;

  public RateDetectBinding(Object binding, View root, RateDetectObjectView rate) {
    super(root, 0, binding);
    this.rateDetect = rate;
  }
}
