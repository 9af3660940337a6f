/*
 * Holds one mutable enabled flag, with a volatile static instance slot and a companion factory.
 */
package app.prefs;

public final class DisplayFlagHolder {
    public static final DisplayFlagFactory companion = new DisplayFlagFactory(null);
    public static volatile DisplayFlagHolder instance;
    public boolean enabled;

    public DisplayFlagHolder() {
    }
}
