/*
 * Precomputed table for switching on Lifecycle.Event, built once during class initialisation and
 * indexed by each event's ordinal.
 */
package ads.callbacks;

import androidx.lifecycle.Lifecycle;

// Switch table for lifecycle events; only ON_DESTROY is mapped
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError leaves that entry at 0 instead of failing class
        // initialisation.
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
