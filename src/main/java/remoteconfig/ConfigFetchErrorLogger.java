/*
 * A suspend lambda that logs its one argument, cast to String, as a remote config fetch error
 * under the SessionConfigFetcher tag and returns Unit. invoke builds a fresh instance through
 * create, so each call has its own error field, and then runs the body at once; the body never
 * suspends.
 */
package remoteconfig;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfigFetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public ConfigFetchErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConfigFetchErrorLogger configFetchErrorLogger = new ConfigFetchErrorLogger(2, continuation);
        // The captured argument that invokeSuspend reads.
        configFetchErrorLogger.error = value;
        return configFetchErrorLogger;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ConfigFetchErrorLogger) this.create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before anything is logged.
        ResultKt.throwOnFailure(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.error);
        return Unit.INSTANCE;
    }
}
