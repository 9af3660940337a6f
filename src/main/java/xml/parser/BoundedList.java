/*
 * ArrayList paired with a capacity fixed at construction; canAdd reports whether the size is still
 * below it.
 */
package xml.parser;

import java.util.ArrayList;

public final class BoundedList extends ArrayList {
    public final int capacity;

    public BoundedList() {
        super(0);
        this.capacity = 0;
    }

    public final boolean canAdd() {
        return size() < this.capacity;
    }
}
