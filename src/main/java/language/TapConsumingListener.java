/*
 * Reports every single tap as handled by returning true from onSingleTapUp.
 */
package language;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapConsumingListener extends GestureDetector.SimpleOnGestureListener {
   public boolean onSingleTapUp(MotionEvent event) {
      return true;
   }
}
