package app.list;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helper for lists where repeated entries should not count as separate items.
 */
public final class SingleItemCheck {
    /**
     * Checks whether the collection derived from the given list has at most one element.
     *
     * @param list The list to check.
     * @return {@code true} if the derived collection has one element at most, {@code false} otherwise.
     */
    public static final boolean isSingleItem(final ArrayList list) {
        // Duplicates are removed first, so [a, a] counts as single, and an empty list also returns
        // true.
        return ((Collection) kotlin.collections.CollectionsKt.distinct(list)).size() <= 1;
    }
}
