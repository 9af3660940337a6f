/*
 * Continuation for a suspended CoroutineDelayUtils.delay call: on resume it stores the incoming
 * result and re-enters delay with itself.
 */
package ads.events;

import utils.CoroutineDelayUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class AdLoadContinuation extends ContinuationImpl {
    public Function0 action;
    public Object result;
    public int label;

    public AdLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags that this continuation is being resumed, not passed in by a new call.
        this.label |= Integer.MIN_VALUE;
        return CoroutineDelayUtils.delay(0L, 0L, null, this);
    }
}
