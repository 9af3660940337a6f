/*
 * Continuation frame for ConfigLoader.load; on resume it stores the value and re-enters load with
 * itself so the load continues.
 */
package remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
   public ConfigLoader loader;
   public Object result;
   public int state;
   public final ConfigLoader loader2;

   public ConfigLoadContinuation(ConfigLoader loader, Continuation continuation) {
      super(continuation);
      this.loader2 = loader;
   }

   @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the top bit of state, keeping the lower bits, before load is re-entered with this
      // frame.
      int v0 = this.state | 0x80000000;
      this.state = v0;
      return this.loader2.load(this);
   }
}
