/*
 * Continuation frame for ConfigRepository.fetchConfig, holding the resumed value, a state word and
 * slots for a frame object and a result; resuming re-enters fetchConfig with this frame.
 */
package remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public pl.a_2 frame;
   public Object result;
   public final ConfigRepository repository;

   public FetchContinuation(ConfigRepository repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Object invokeSuspend(Object value) {
      this.input = value;
      // Sets the top bit of state, keeping the lower bits, before fetchConfig is called again.
      int v0 = this.state | 0x80000000;
      this.state = v0;
      return this.repository.fetchConfig(this);
   }
}
