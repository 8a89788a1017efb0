/*
 * Holds one public static array of nine integer resource IDs, listed in ascending order.
 */
package app.theme.attrs;

public final class ThemeAttrs {
  public static final int[] attrIds = {
      2130969006,
      2130969007,
      2130969008,
      2130969009,
      2130969097,
      2130969676,
      2130969677,
      2130969804,
      2130970011,
  };
}
