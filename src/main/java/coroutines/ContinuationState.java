/*
 * Keeps the resume state for a suspending call into TransformEmitter.run. label and result persist
 * between suspensions, and invokeSuspend stores the resumed value, sets the top bit of label, and
 * re-enters run with this same object.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformEmitter owner;

    public ContinuationState(final TransformEmitter owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
