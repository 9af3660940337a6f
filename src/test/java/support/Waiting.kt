/*
 * Two polling helpers for work that finishes off the main thread. Both alternate driving the main
 * looper with short real sleeps until a condition or value appears or a wall-clock deadline
 * passes.
 */
package support

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Idles the main looper until [condition] holds, for at most 30 s, and asserts that it does. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // The condition is evaluated once more, so a missed deadline fails the test rather than
    // returning quietly.
    assertTrue(condition())
}

/** Moves the main looper's clock on in 100 ms steps until [what] gives a value, for at most [seconds]. */
fun <T> waitFor(seconds: Long, what: () -> T?): T? {
    val deadline = System.currentTimeMillis() + seconds * 1000
    // Checked once before any idling, so a value that is already there returns at once.
    var value = what()
    while (value == null && System.currentTimeMillis() < deadline) {
        // idleFor also moves the looper's fake clock, so delayed posts fire; after the deadline
        // waitFor returns null instead of failing, which leaves the check to the caller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        value = what()
    }
    return value
}
