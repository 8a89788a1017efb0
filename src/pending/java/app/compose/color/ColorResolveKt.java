/*
 * Helpers that pick a packed long color: the given value, or a default when fallback is true. The
 * defaulted variant derives a content color when the default equals 16L. isLightColor tests
 * luminance.
 */
package app.compose.color;

import P0.p0_2;
import P0.r0_2;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.Composer;

import androidx.core.graphics.ColorUtils;

public final class ColorResolveKt {
  /**
   * A true fallback returns defaultColor, otherwise colorValue; for example (c, false, d) gives c.
   */
  public static final long colorOrElse(long colorValue, boolean fallback, long defaultColor,
      Composer composer) {
    p0_2 color = new p0_2(colorValue);
    if (fallback) {
      color = null;
    }
    return color != null ? color.a : defaultColor;
  }

  /**
   * Gives the same result as colorOrElse for every input.
   */
  public static final long colorOrFallback(long colorValue, boolean fallback, long defaultColor,
      Composer composer) {
    p0_2 color = new p0_2(colorValue);
    if (fallback) {
      color = null;
    }
    return color != null ? color.a : defaultColor;
  }

  public static final long resolveColorOrDefault(long colorValue, boolean fallback, long defaultColor,
      Composer composer, int $changed, int $default) {
    // Bit 1 of $default marks defaultColor as not supplied, so p0_2.h replaces it.
    if (($default & 2) != 0) {
      defaultColor = p0_2.h;
    }
    p0_2 color = new p0_2(colorValue);
    if (fallback) {
      color = null;
    }
    // With fallback set and a default of 16L, resolveContentColor supplies the color; any other
    // default is returned as is.
    if (color == null) {
      if (defaultColor == 16L) {
        defaultColor = resolveContentColor(colorValue, composer);
      }
    } else {
      defaultColor = color.a;
    }
    return defaultColor;
  }

  /**
   * A luminance strictly above 0.5 counts as light; exactly 0.5 does not.
   */
  public static final boolean isLightColor(long color) {
    return ColorUtils.calculateLuminance(r0_2.i(color)) > 0.5;
  }

  // Both special color values are returned unchanged, any other color gets a 0.38 alpha.
  public static final long resolveContentColor(long colorValue, Composer composer) {
    // colorValue is compared by p0_2.c against p0_2.h, then against p0_2.g.
    long color = p0_2.h;
    if (!p0_2.c(colorValue, color)) {
      color = p0_2.g;
      if (!p0_2.c(colorValue, color)) {
        composer.consume(AppTheme.contentAlphaLocal);
        color = p0_2.b(0.38F, colorValue);
      }
    }
    return color;
  }
}
