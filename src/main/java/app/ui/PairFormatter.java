/*
 * Joins a pair's two values with one space, so (1, 2) becomes "1 2".
 */
package app.ui;

import kotlin.Pair;

public final class PairFormatter {
    public static String format(Pair pair) {
        return pair.getFirst() + " " + pair.getSecond();
    }
}
