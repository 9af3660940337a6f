/*
 * Holds a mutable, raw-typed ArrayList, created empty with each instance.
 */
package app.net.http;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
