/*
 * Pairs a component class, bounded by RemoteComponent, with the ComponentFactory for it;
 * ComponentFactoryMap reads both public fields to key factories by class.
 */
package app.component;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import factory.ComponentFactory;

public final class ComponentRegistration {
    public final Class type;
    public final ComponentFactory factory;

    @KeepForSdk
    public <RemoteT extends RemoteComponent> ComponentRegistration(@NonNull Class<RemoteT> type, @NonNull ComponentFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
