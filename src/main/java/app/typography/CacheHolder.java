/*
 * One shared LruCache, capped at 20 entries and reached through the static instance.
 */
package app.typography;

import androidx.collection.LruCache;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    public final LruCache cache = new LruCache(20);
}
