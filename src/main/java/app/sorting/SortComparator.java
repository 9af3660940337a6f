/*
 * Sorts History by id, highest first. The arguments go to Long.compare swapped, so comparing id 5
 * with id 9 gives a positive result and 9 comes first.
 */
package app.sorting;

import com.valvivia.translateapp.domain.models.History;

import java.util.Comparator;

/**
 * Orders History entries newest first (larger id first). HistoryStore sorts with mode 3 and
 * FavoriteStore with mode 2; both modes order the same way.
 */
public final class SortComparator implements Comparator<History> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(History a, History b) {
        return Long.compare(b.getId(), a.getId());
    }
}
