/*
 * Holds one mutable enabled flag, with a volatile static instance slot and a companion factory.
 */
package app.prefs;

public final class BooleanFlagHolder {
    public static final BooleanFlagFactory companion = new BooleanFlagFactory(null);
    public static volatile BooleanFlagHolder instance;
    public boolean enabled;

    public BooleanFlagHolder() {
    }
}
