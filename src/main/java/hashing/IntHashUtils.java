package hashing;

/**
 * The step of a data-class style hash code: adds a field's hash to the hash so far and scales the
 * sum by the multiplier, as in {@code (hash + value) * 31}.
 */
public final class IntHashUtils {

    private IntHashUtils() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
