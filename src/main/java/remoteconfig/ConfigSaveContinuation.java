/*
 * Continuation frame for ConfigSaver.save; on resume it stores the value in input, sets the top
 * bit of state and calls save again with two null arguments and itself.
 */
package remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSaveContinuation extends ContinuationImpl {
   public int state;
   public Object input;
   public final ConfigSaver saver;

   public ConfigSaveContinuation(ConfigSaver saver, Continuation continuation) {
      super(continuation);
      this.saver = saver;
   }

   @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
   public final Object invokeSuspend(Object value) {
      this.input = value;
      int v0 = this.state | 0x80000000;
      this.state = v0;
      return this.saver.save(null, null, this);
   }
}
