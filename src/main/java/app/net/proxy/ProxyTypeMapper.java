package app.net.proxy;

import java.net.Proxy;

// Switch table for Proxy.Type: only DIRECT has its own label.
public abstract class ProxyTypeMapper {
  public static final int[] $SwitchMap$java$net$Proxy$Type;

  static {
    int[] mapping = new int[Proxy.Type.values().length];
    // Every other type stays 0, so it falls to the default branch.
    mapping[Proxy.Type.DIRECT.ordinal()] = 1;
    $SwitchMap$java$net$Proxy$Type = mapping;
  }
}
