/*
 * Static one-call wrappers around Android platform APIs, with no shared state. The classes and
 * methods they call first appear in API level 31, so callers must check the running version before
 * using any of them.
 */
package app.platform;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.view.Display;
import android.view.RoundedCorner;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Thin wrappers around newer Android platform APIs.
 */
public abstract class PlatformApi {

  /**
   * @see android.view.Display#getRoundedCorner(int)
   */
  public static RoundedCorner getRoundedCorner(final int position, final Display display) {
    // Returns null when the display has no rounded corner at that position.
    return display.getRoundedCorner(position);
  }

  /**
   * @see android.app.ForegroundServiceStartNotAllowedException#getMessage()
   */
  public static String getExceptionMessage(final ForegroundServiceStartNotAllowedException exception) {
    // The message can be null.
    return exception.getMessage();
  }

  /**
   * @see android.app.ForegroundServiceStartNotAllowedException
   */
  public static ForegroundServiceStartNotAllowedException castForegroundException(final Object exception) {
    // Throws ClassCastException if the object is not that exception type; isForegroundException
    // can check this first.
    return (ForegroundServiceStartNotAllowedException) exception;
  }

  /**
   * @see android.app.ForegroundServiceStartNotAllowedException
   */
  public static boolean isForegroundException(final Object value) {
    // Returns false for null.
    return value instanceof ForegroundServiceStartNotAllowedException;
  }

  public static void requestChecksums(
    PackageManager pm, String packageName, ArrayList required, PackageManager.OnChecksumsReadyListener listener) throws CertificateEncodingException, PackageManager.NameNotFoundException {
    // The false argument leaves out split APKs. The ArrayList fills the trusted-installers
    // parameter, not the required-types one. NameNotFoundException is thrown for an unknown
    // package.
    pm.requestChecksums(
      packageName, false, 8,
      required, listener);
  }

  public static void logSessionNone() {
    LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
  }

  /**
   * @see android.media.metrics.PlaybackStateEvent.Builder#Builder()
   */
  public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
    // Each call returns a new, empty builder.
    return new PlaybackStateEvent.Builder();
  }

  public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder)
  {
    // The version string is fixed, so every metrics record built through this call reports the
    // same player version.
    return builder.setPlayerVersion("1.4.0-alpha02");
  }

  /**
   * @see JobInfo.Builder#setExpedited(boolean)
   */
  public static void setExpedited(JobInfo.Builder builder) {
    // Always marks the job as expedited; there is no way to pass false.
    builder.setExpedited(true);
  }

  /**
   * @see ApplicationMediaCapabilities.Builder#addSupportedVideoMimeType(String)
   */
  public static ApplicationMediaCapabilities.Builder addHevcMimeType(ApplicationMediaCapabilities.Builder builder) {
    // Returns the same builder, so calls can be chained.
    return builder.addSupportedVideoMimeType("video/hevc");
  }

  /**
   * @see ApplicationMediaCapabilities.Builder#addSupportedHdrType(String)
   */
  public static ApplicationMediaCapabilities.Builder addDolbyVisionHdr(ApplicationMediaCapabilities.Builder builder) {
    // Each HDR helper adds one feature string to the same builder and returns it, so they can be
    // chained.
    return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
  }

  /**
   * @see ApplicationMediaCapabilities.Builder#addSupportedHdrType(String)
   */
  public static ApplicationMediaCapabilities.Builder addHdr10Hdr(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
  }

  /**
   * @see ApplicationMediaCapabilities.Builder#addSupportedHdrType(String)
   */
  public static ApplicationMediaCapabilities.Builder addHdr10PlusHdr(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
  }

  /**
   * @see ApplicationMediaCapabilities.Builder#addSupportedHdrType(String)
   */
  public static ApplicationMediaCapabilities.Builder addHlgHdr(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
  }

  /**
   * @see ApplicationMediaCapabilities.Builder#Builder()
   */
  public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
    // A new builder has no MIME or HDR types until the helpers above add them.
    return new ApplicationMediaCapabilities.Builder();
  }
}
