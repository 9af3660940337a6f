package app.databinding;

import android.view.View;

import com.valvivia.translateapp.ui.widget.RateDetectObjectView;

import binding.DataBinding;

/**
 * Abstract binding that holds the single RateDetectObjectView supplied by its subclass.
 */
public abstract class RateDetectBinding extends DataBinding {

  public final RateDetectObjectView rateDetect;

  public RateDetectBinding(Object binding, View root, RateDetectObjectView rate) {
    super(root, 0, binding);
    this.rateDetect = rate;
  }
}
