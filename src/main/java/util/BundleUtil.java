/*
 * Gives Java callers a static way to build a Bundle from key and value pairs; both methods make
 * the same call to core-ktx bundleOf.
 */
package util;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Bundles of analytics and screen arguments, made with core-ktx's bundleOf.
 */
public final class BundleUtil {
    /**
     * No instances; the class offers only static helpers.
     */
    private BundleUtil() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    @SafeVarargs
    public static Bundle toBundle(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
