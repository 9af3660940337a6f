/*
 * Holds one shared instance and a configuration marker, both created when the class loads.
 */
package ads.interstitial;

public final class Singletons {
  public static final ConstructorMarker config;
  public static final Singletons instance;

  static {
    config = new ConstructorMarker(null);
    instance = new Singletons();
  }
}
