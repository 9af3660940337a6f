/*
 * Holds a set of routes that keeps insertion order and drops duplicates.
 */
package net;

import java.util.LinkedHashSet;

public final class RouteSet {
    public final LinkedHashSet routes = new LinkedHashSet();
}
