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
        ResultNewActivity ma = this.activity;
        switch (action)
        {
            // Height is the text's measured height plus the scroll's top and bottom padding,
            // capped at fbase_dimen_200. Example: text 120px with 16px padding on each side gives
            // 152px. Text 500px gives 532px, so the cap is used.
            case 0:
                int heightl;
                // getHeight is only valid after a layout pass. Run earlier, it returns 0 and the
                // scroll shrinks to its padding.
                int neighbur = ma.getBinding().contentSourceText.getHeight();
                int heightl1 = ma.getBinding().contentSourceScroll.getPaddingTop();
                int heightl2 = ma.getBinding().contentSourceScroll.getPaddingBottom() + heightl1;
                int heightl3 = ma.getResources().getDimensionPixelSize(R.dimen.fbase_dimen_200);
                heightl = heightl3;
                int contentHeight = neighbur + heightl2;
                // Resizing the existing LayoutParams in place has no effect until requestLayout
                // runs, so every branch calls it. A content height equal to the cap takes the cap
                // branch, which gives the same value.
                if (contentHeight < heightl3)
                {
                    ma.getBinding().contentSourceScroll.getLayoutParams().height = contentHeight;
                    ma.getBinding().contentSourceScroll.requestLayout();
                    return;
                }
                ma.getBinding().contentSourceScroll.getLayoutParams().height = heightl;
                ma.getBinding().contentSourceScroll.requestLayout();
                return;
            default:
                int heightl1_ = ma.getBinding().contentDesText.getHeight();
                int heightl24 = ma.getBinding().contentDesScroll.getPaddingTop();
                int heightl25 = ma.getBinding().contentDesScroll.getPaddingBottom() + heightl24;
                int heightl1_2 = ma.getResources().getDimensionPixelSize(R.dimen.fbase_dimen_200);
                // heightl and heightl3 share the switch's scope with case 0. They are assigned
                // here before use, so they do not rely on that case having run.
                heightl = heightl1_2;
                heightl3 = heightl1_ + heightl25;
                if (heightl3 < heightl1_2)
                {
                    ma.getBinding().contentDesScroll.getLayoutParams().height = heightl3;
                    ma.getBinding().contentDesScroll.requestLayout();
                    return;
                }
                ma.getBinding().contentDesScroll.getLayoutParams().height = heightl;
                ma.getBinding().contentDesScroll.requestLayout();
                return;
        }
    }
}
