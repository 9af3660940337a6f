/*
 * Lookup table from a Proxy.Type ordinal to a small case number: DIRECT maps to 1, HTTP to 2, and
 * every other type stays 0.
 */
package net;

import java.net.Proxy;

public abstract class ProxyTypeMapper {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] is = new int[Proxy.Type.values().length];
        is[Proxy.Type.DIRECT.ordinal()] = 1;
        is[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = is;
    }
}
