package app.styles;

/**
 * Holds framework attribute resource ids, passed as one array.
 */
public final class AttrIds {
    // Framework attribute resource ids.
    public static final int[] ATTRS = new int[]{16842948};
}
