package strings;

/** Builds a toString text: the builder's start, the flag, then the closing text. */
public final class BooleanArgHelper {
    private BooleanArgHelper() {
    }

    public static String appendAndClose(StringBuilder start, boolean value, String end) {
        return start.append(value).append(end).toString();
    }

    /** Same as {@link #appendAndClose}. */
    public static String append(StringBuilder start, boolean value, String end) {
        return appendAndClose(start, value, end);
    }

    /** Same as {@link #appendAndClose}. */
    public static String appendAndBuild(StringBuilder start, boolean value, String end) {
        return appendAndClose(start, value, end);
    }

    /** Same as {@link #appendAndClose}. */
    public static String build(StringBuilder start, boolean value, String end) {
        return appendAndClose(start, value, end);
    }

    public static String appendBoolean(StringBuilder start, boolean value, String end) {
        return appendAndClose(start, value, end);
    }
}
