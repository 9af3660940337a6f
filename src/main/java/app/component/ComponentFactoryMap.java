/*
 * Builds a lookup from each registration's component class to its factory, filled once in the
 * constructor from a set of ComponentRegistration objects.
 */
package app.component;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Set;

public final class ComponentFactoryMap {
    public final HashMap factories = new HashMap();

    @KeepForSdk
    public ComponentFactoryMap(@NonNull Set<ComponentRegistration> set) {
        for (ComponentRegistration registration : set) {
            // When two registrations share a type, the one iterated last replaces the earlier
            // factory, and a Set gives no fixed iteration order.
            this.factories.put(registration.type, registration.factory);
        }

    }
}
