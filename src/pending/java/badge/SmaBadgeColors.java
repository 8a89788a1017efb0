/*
 * Holds a badge's content and background colors as packed long values, with value equality,
 * hashing and a readable text form built from Color2 helpers.
 */
package badge;

import text.StringJoiner;

import graphics.Color2;

import kotlin.ULong;

public final class SmaBadgeColors {
  public final long contentColor;

  public final long backgroundColor;

  public SmaBadgeColors(long contentColor, long backgroundColor) {
    this.contentColor = contentColor;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SmaBadgeColors)) {
      return false;
    }
    long otherContentColor = ((SmaBadgeColors) other).contentColor;
    // Colors are compared through Color2.equalsValue rather than ==, content first, then
    // background.
    if (!Color2.equalsValue(this.contentColor, otherContentColor)) {
      return false;
    } else if (!Color2.equalsValue(this.backgroundColor, ((SmaBadgeColors) other).backgroundColor)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int ignored = ULong.s;

    ignored = Color2.stable;
    // The hash is 31 times the content hash plus the background hash, so hashes of 2 and 5 give
    // 67.
    return Long.hashCode(this.backgroundColor) + Long.hashCode(this.contentColor) * 31;
  }

  @Override
  public final String toString() {
    long contentColor = this.contentColor;
    long backgroundColor = this.backgroundColor;
    String contentText = Color2.describe(contentColor);
    return StringJoiner.concat("SmaBadgeColors(contentColor=", contentText, ", backgroundColor=", Color2.describe(backgroundColor), ")");
  }
}
