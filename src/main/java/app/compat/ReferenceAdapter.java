/*
 * Abstract contract for binding a wrapper and supplying a key and a handler. typeName defaults to
 * the runtime class name.
 */
package app.compat;

import core.Handler;

public abstract class ReferenceAdapter {
    public abstract void bind(ContentInfoWrapper wrapper);

    public abstract String key();

    public abstract Handler handler();

    public String typeName() {
        return this.getClass().getName();
    }
}
