/*
 * Builds text from library versions, each written as name/version and separated by single spaces.
 * The constructor fixes versionText once from the given set. describe appends, at call time, the
 * entries currently in the DispatchHolder's target, which must be a HashSet of LibraryVersion or
 * the cast throws.
 */
package app.dispatch;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Joins library versions into a single space-separated string. */
public final class LibraryVersionList {
  public final String versionText;
  public final DispatchHolder versionStore;

  public LibraryVersionList(Set<LibraryVersion> libraryVersions, DispatchHolder versionStore) {
    // Computed once, so later changes to the passed set do not show in versionText.
    this.versionText = joinVersions(libraryVersions);
    this.versionStore = versionStore;
  }

  public static String joinVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();

    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.libraryName);
      sb.append('/');
      sb.append(libraryVersion.version);
      // The space goes only between entries: {a/1, b/2} gives "a/1 b/2" in the set's iteration
      // order, and an empty set gives an empty string.
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }

  /** Describes this library version list as a string. */
  public final String describe() {
    DispatchHolder store = this.versionStore;
    Set<LibraryVersion> userAgentLibraryVersions;
    // Locks on the set object itself, so code changing store.target must hold the same monitor.
    synchronized ((HashSet<LibraryVersion>) store.target) {
      // unmodifiableSet wraps the live set instead of copying it, so later reads see its current
      // contents.
      userAgentLibraryVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) store.target);
    }

    // With no stored entries, the result is the fixed text alone, with no trailing space.
    if (userAgentLibraryVersions.isEmpty()) {
      return this.versionText;
    }
    Set<LibraryVersion> registeredVersions;
    synchronized ((HashSet<LibraryVersion>) store.target) {
      registeredVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) store.target);
    }
    // Example: fixed text "a/1" and stored {c/3} give "a/1 c/3".
    return this.versionText + ' ' + joinVersions(registeredVersions);
  }
}
