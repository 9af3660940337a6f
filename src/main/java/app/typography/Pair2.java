/*
 * Mutable pair of two objects with value-based equality and hashing, where a null component
 * matches only another null.
 */
package app.typography;

public final class Pair2 {
    public Object first;
    public Object second;

    // Equality is only defined against other Pair2 instances
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        Object otherFirst = other.first;
        Object ownFirst = this.first;
        // A component matches when both references are identical, which covers two nulls, or when
        // the other side's value is non-null and equals this side's value. A mismatch in either
        // component rejects the pair.
        if ((otherFirst != ownFirst && (otherFirst == null || !otherFirst.equals(ownFirst))) || (other.second != this.second && (other.second == null || !other.second.equals(this.second)))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        int secondHash = 0;
        int firstHash = firstValue == null ? 0 : firstValue.hashCode();
        Object secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        // XOR of the two component hashes, with null counting as 0. For example, first and second
        // with the same hash give 0, and a swapped pair hashes the same while still being unequal.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
