/*
 * Holds an enabled flag and a StateListener reference, with a volatile static instance slot and a
 * companion factory.
 */
package app.prefs;

import v.StateListener;

public final class SessionStateHolder {
    public static final SessionStateFactory companion = new SessionStateFactory(null);
    public static volatile SessionStateHolder instance;
    public boolean enabled;
    public StateListener state;

    public SessionStateHolder() {
    }
}
