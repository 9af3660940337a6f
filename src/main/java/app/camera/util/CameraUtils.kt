/*
 * Small stateless helpers for camera UI code: bridging a coroutine Deferred to a Guava
 * ListenableFuture, measuring distances from a point to the corners of a rectangle, resolving
 * colour and drawable attributes from a TypedArray, caching one main-thread Handler, checking the
 * font scale and toggling edge-to-edge layout. The members do not call each other except
 * maxCornerDistance, which uses distance. The only shared state is the lazily created mainHandler.
 */
package app.camera.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.HandlerCompat
import androidx.core.view.WindowCompat

import com.google.common.util.concurrent.ListenableFuture

import kotlin.math.hypot

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Static helpers that the optimiser gathered from several libraries (a Deferred as a
 * ListenableFuture, corner distances, themed colour and drawable lookups, the main-thread Handler,
 * large font scale, decor fitting). Nothing in the app calls them yet. The members that only
 * libraries' non-public classes can give wait, left out, in CameraUtilsLibraryCases.kt.
 */
object CameraUtils {

  /**
   * The future completes from the Deferred's completion handler, and the returned string is only a
   * debug label for the future.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  fun <T : Any> Deferred<T>.asListenableFuture(): ListenableFuture<T> {
    val future: ListenableFuture<T> =
      CallbackToFutureAdapter.getFuture { completer ->
        // Forward the outcome of the deferred value to the future.
        invokeOnCompletion { cause ->
          when (cause) {
            // A null cause means normal completion, so getCompleted cannot throw here.
            null -> completer.set(getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
          }
        }
        "Deferred.asListenableFuture"
      }
    return future
  }

  /**
   * Euclidean distance via hypot, for example (0,0) to (3,4) gives 5.
   */
  fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return hypot(x2 - x1, y2 - y1).toFloat()
  }

  /**
   * Returns the largest distance from (x,y) to the four corners. For (10,10) in 100×50 the
   * distances are about 14.1, 90.6, 98.5 and 41.2, so bottom-right wins with 98.5. Strict
   * comparisons make ties fall to the later corner, so a centred point returns the bottom-left
   * distance.
   */
  fun maxCornerDistance(x: Float, y: Float, width: Float, height: Float): Float {
    val defaultTopLeftDistance = distance(x, y, 0f, 0f)
    val defaultTopRightDistance = distance(x, y, width, 0f)
    val defaultBottomRightDistance = distance(x, y, width, height)
    val defaultBottomLeftDistance = distance(x, y, 0f, height)
    return if (
      defaultTopLeftDistance > defaultTopRightDistance &&
        defaultTopLeftDistance > defaultBottomRightDistance &&
        defaultTopLeftDistance > defaultBottomLeftDistance
    ) {
      defaultTopLeftDistance
    } else if (
      defaultTopRightDistance > defaultBottomRightDistance &&
        defaultTopRightDistance > defaultBottomLeftDistance
    ) {
      defaultTopRightDistance
    } else if (defaultBottomRightDistance > defaultBottomLeftDistance) {
      defaultBottomRightDistance
    } else {
      defaultBottomLeftDistance
    }
  }

  fun loadColorStateList(
    context: Context,
    attrs: TypedArray,
    index: Int,
  ): ColorStateList? {
    if (attrs.hasValue(index)) {
      @ColorRes val resourceId = attrs.getResourceId(index, 0)
      // A resource id of 0 means the attribute holds no reference, so it goes straight to the
      // TypedArray's own lookup.
      if (resourceId != 0) {
        AppCompatResources.getColorStateList(context, resourceId)?.let {
          return it
        }
      }
    }
    // Also reached when AppCompat returns null for the id.
    return attrs.getColorStateList(index)
  }

  fun loadDrawable(context: Context, attrs: TypedArray, index: Int): Drawable? {
    var d: Drawable? = null
    if (attrs.hasValue(index)) {
      @DrawableRes val resourceId = attrs.getResourceId(index, 0)
      // Same fallback as loadColorStateList: the AppCompat drawable is preferred and the
      // TypedArray's own drawable is used otherwise.
      if (resourceId != 0) {
        d = AppCompatResources.getDrawable(context, resourceId)
        if (d != null) {
          return d
        }
      }
    }
    return attrs.getDrawable(index)
  }

  /**
   * Volatile so a Handler written inside the lock is seen by the unlocked read in getMainHandler.
   */
  @Volatile @JvmField var mainHandler: Handler? = null

  /**
   * Get the Handler for the Main (UI) thread.
   *
   * @return a Handler for the main thread
   */
  fun getMainHandler(): Handler? {
    if (mainHandler != null) {
      return mainHandler
    }
    synchronized(CameraUtils::class.java) {
      // Checked again under the lock so racing threads create only one Handler.
      if (mainHandler == null) {
        mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
      }
    }
    return mainHandler
  }

  fun isFontScaleLarge(context: Context): Boolean {
    val fontScale =
      context.getResources().getConfiguration().fontScale

    // 1.3 counts as large, 1.15 does not.
    return fontScale >= 1.3f
  }

  fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    // On API 30 and above WindowCompat does the work. Older versions edit the decor view's system
    // UI flags by hand.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
      WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    } else {
      @Suppress("DEPRECATION")
      val decorView = window.getDecorView()
      @Suppress("DEPRECATION") var systemUiVisibility = decorView.systemUiVisibility
      systemUiVisibility =
        if (decorFitsSystemWindows) {
          // Clearing the three layout flags keeps content inside the system bars.
          systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
        } else {
          // Setting them lets content lay out behind the status and navigation bars.
          systemUiVisibility or
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
      // The flags were changed in a local copy, so they take effect only when written back here.
      decorView.systemUiVisibility = systemUiVisibility
    }
  }
}
