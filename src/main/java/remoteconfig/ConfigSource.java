/*
 * Remote config provider: a suspending fetch plus enable, start mark and ratio getters.
 */
package remoteconfig;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
   Object fetchConfig(Continuation continuation);

   Boolean isEnabled();

   kotlin.time.Duration getStartMark();

   Double getRatio();
}
