/*
 * Sets a text panel's scroll container to the text view's laid-out height plus the container's top
 * and bottom padding, or to the fbase_dimen_200 size, whichever is smaller, then asks for a new
 * layout. The result is only right once the text view has been laid out, since getHeight returns 0
 * before that.
 */
package app.result.handlers;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity;

// Sizes a text panel's scroll container to fit its content, capped at fbase_dimen_200
public final class ResultHeightAdjuster implements Runnable
{
    // 0 = source panel, otherwise the translated panel
    public final int action;
    public final ResultNewActivity activity;

    public ResultHeightAdjuster(ResultNewActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ResultNewActivity activity = this.activity;
        // Action 0 sizes the source panel; any other value sizes the translated panel.
        switch (action)
        {
            case 0:
                int heightl;
                int sourceTextHeight = activity.getBinding().contentSourceText.getHeight();
                int sourcePaddingTop = activity.getBinding().contentSourceScroll.getPaddingTop();
                int sourcePadding = activity.getBinding().contentSourceScroll.getPaddingBottom() + sourcePaddingTop;
                // Converted to whole pixels for the current screen density.
                int heightl3 = activity.getResources().getDimensionPixelSize(R.dimen.fbase_dimen_200);
                heightl = heightl3;
                int contentHeight = sourceTextHeight + sourcePadding;
                // Example: text 120 px with 16 px padding at top and bottom gives 152. If the cap
                // is 400 px the container becomes 152 px, while 500 px of text gives 532, so the
                // container stays at 400 px and scrolls.
                if (contentHeight < heightl3)
                {
                    activity.getBinding().contentSourceScroll.getLayoutParams().height = contentHeight;
                    // Changing the layout params alone does not resize the view; requestLayout
                    // makes the parent measure it again.
                    activity.getBinding().contentSourceScroll.requestLayout();
                    return;
                }
                activity.getBinding().contentSourceScroll.getLayoutParams().height = heightl;
                activity.getBinding().contentSourceScroll.requestLayout();
                return;
            default:
                int desTextHeight = activity.getBinding().contentDesText.getHeight();
                int desPaddingTop = activity.getBinding().contentDesScroll.getPaddingTop();
                int desPadding = activity.getBinding().contentDesScroll.getPaddingBottom() + desPaddingTop;
                int desMaxHeight = activity.getResources().getDimensionPixelSize(R.dimen.fbase_dimen_200);
                heightl = desMaxHeight;
                // heightl3 is reused here to hold the content height, not the cap.
                heightl3 = desTextHeight + desPadding;
                if (heightl3 < desMaxHeight)
                {
                    activity.getBinding().contentDesScroll.getLayoutParams().height = heightl3;
                    activity.getBinding().contentDesScroll.requestLayout();
                    return;
                }
                activity.getBinding().contentDesScroll.getLayoutParams().height = heightl;
                activity.getBinding().contentDesScroll.requestLayout();
                return;
        }
    }
}
