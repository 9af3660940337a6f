package remoteconfig;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
   Object fetchConfig(Continuation continuation);

   Boolean isEnabled();

   kotlin.time.a_2 getStartMark();

   Double getRatio();
}
