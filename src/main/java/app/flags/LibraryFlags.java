/*
 * Defines a zero flag constant, assigned only after touching the shared LibraryState instance.
 */
package app.flags;

import library.LibraryState;

public abstract class LibraryFlags {
    public static final int FLAG_NONE;

    static {
        // getClass() here acts as a null check, so class setup throws NullPointerException if
        // LibraryState.instance is null.
        LibraryState.instance.getClass();
        FLAG_NONE =0;
    }
}
