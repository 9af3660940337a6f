/*
 * Orders regex matches ascending by the integer in capture group 1.
 */
package app.ocr;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.MatchResult;

// Comparator for match index
public final class MatchIndexComparator implements Comparator {
    public MatchIndexComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Parsed numerically, so group values 9 and 10 sort as 9 then 10, not as strings.
        return ComparisonsKt.compareValues(Integer.parseInt(((MatchResult) obj).getGroupValues().get(1)), Integer.parseInt(((MatchResult) obj2).getGroupValues().get(1)));
    }
}
