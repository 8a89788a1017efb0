/*
 * Orders Country objects by name using compareValues, which puts a null name before any non-null
 * name.
 */
package ui.location;

import ui.country.Country;

import java.util.Comparator;

public final class CandidateComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Country) a).name, ((Country) b).name);
    }
}
