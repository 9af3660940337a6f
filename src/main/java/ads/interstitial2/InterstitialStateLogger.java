/*
 * Coroutine step that writes the simple class name of each collected state to the debug log, under
 * the tag "InterstitialAdHelper". Method a wraps the value in a new instance, and invoke runs k on
 * that instance straight away.
 */
package ads.interstitial2;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lk.q_2;
import rk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class InterstitialStateLogger extends j_2 implements Function2 {
  public Object state;

  @Override
  public final pk.a_2 a(final Object value, final pk.a_2 completion) {
    Function2 anInt = new InterstitialStateLogger(2, completion);
    ((InterstitialStateLogger) anInt).state = value;
    return (pk.a_2) anInt;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // The first argument is the collected state, of any type.
    return ((InterstitialStateLogger) a(scope, (pk.a_2) completion)).k(Unit.INSTANCE);
  }

  @Override
  public final Object k(Object result) {
    qk.a_2 coroutineSuspended = qk.a_2.COROUTINE_SUSPENDED;
    q_2.b(result);
    // A null state throws NullPointerException here, at getClass.
    Log.d("InterstitialAdHelper", "interstitialAdState(" + this.state.getClass().getSimpleName() + ')');
    return Unit.INSTANCE;
  }

  public InterstitialStateLogger(int arity, pk.a_2 completion) {
    super(arity, completion);
  }
}
