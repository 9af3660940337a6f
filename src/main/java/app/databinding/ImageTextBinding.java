/*
 * Holds an item layout's two icons and two texts as final fields, set once from constructor
 * arguments by position. The first ImageView becomes ivDelete and the second ivStar, and the two
 * TextViews become textFirst and textSecond.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public abstract class ImageTextBinding extends ViewDataBinding {

  public final ImageView ivDelete;
  public final ImageView ivStar;
  public final TextView textFirst;
  public final TextView textSecond;

  public ImageTextBinding(Object binding, View root, ImageView firstIcon, ImageView secondIcon,
      TextView firstText, TextView secondText) {
    super(root, 0, binding);
    this.ivDelete = firstIcon;
    this.ivStar = secondIcon;
    this.textFirst = firstText;
    this.textSecond = secondText;
  }
}
