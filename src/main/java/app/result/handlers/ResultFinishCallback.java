package app.result.handlers;

import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.result_translate.ResultActivity;

// Closes the result screen; action 1 also logs the new-translation click first
public final class ResultFinishCallback implements kotlin.jvm.functions.Function0<Object>
{
    // selects which action this instance performs
    public final int action;
    public final ResultActivity activity;

    public ResultFinishCallback(ResultActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke()
    {
        switch (action)
        {
            case 0:
                this.activity.finish();
                return null;
            default:
                // Every action except 0 logs this event, always before finish, so it is recorded
                // while the screen still exists.
                App.instance.logEvent("AT_Result_Newtranslation_Click");
                this.activity.finish();
                return null;
        }
    }
}
