/*
 * Immutable pair of library name and version. Both fields drive equals and hashCode, so equal
 * pairs collapse into one entry in a HashSet, and toString prints both.
 */
package app.dispatch;

/** Structure representing a library version. */
public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is rejected when null; equals and hashCode read both fields.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) obj;
      String thatLibraryName = that.libraryName;
      if (this.libraryName.equals(thatLibraryName) && this.version.equals(that.version)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the two hashes. For example, a name hash of 1 becomes 1 ^ 1000003 = 1000002, is
    // multiplied by 1000003 with int wraparound, and is then XORed with the version hash.
    int h$ = this.libraryName.hashCode();
    h$ = h$ ^ 1000003;
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
