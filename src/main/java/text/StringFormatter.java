package text;

/** Joins three texts, as the toString and message texts built from a value between two parts. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String start, String middle, String end) {
        return start + middle + end;
    }
}
