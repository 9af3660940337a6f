package app.platform;

import android.app.ForegroundServiceStartNotAllowedException;

/**
 * Shortcuts for treating an {@link IllegalStateException} as a
 * {@link ForegroundServiceStartNotAllowedException}.
 */
public abstract class ExceptionHelper {

  /* Converting methods. */
  public static ForegroundServiceStartNotAllowedException toForegroundException(final IllegalStateException exception) {
    // Throws ClassCastException unless the exception really is a
    // ForegroundServiceStartNotAllowedException. Test it with isForegroundException first.
    return PlatformApi.castForegroundException(exception);
  }

  /* Inspecting methods. */
  public static boolean isForegroundException(final IllegalStateException exception) {
    return PlatformApi.isForegroundException(exception);
  }
}
