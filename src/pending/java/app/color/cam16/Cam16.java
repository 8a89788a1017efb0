package app.color.cam16;

import android.graphics.Color;

import app.color.cam16.b_2;
import app.color.cam16.m_2;

public final class Cam16 {
  /**
   * CAM16-UCS a*: M* times cos(hue), where M* = ln(1 + 0.0228 M) / 0.0228.
   */
  public final float astar;

  /**
   * Both factories store 1.7J / (1 + 0.007J) here, the UCS J*; for example J = 50 gives 85 / 1.35
   * ≈ 62.96.
   */
  public final float brightness;

  /**
   * CAM16-UCS b*: M* times sin(hue).
   */
  public final float bstar;

  public final float chroma;

  /**
   * Degrees in [0, 360) when built by fromInt; fromJch stores the caller's value unchanged.
   */
  public final float hue;

  public final float lightness;

  public Cam16(float hue, float chroma, float lightness, float brightness, float astar,
      float bstar) {
    super();
    this.hue = hue;
    this.chroma = chroma;
    this.lightness = lightness;
    this.brightness = brightness;
    this.astar = astar;
    this.bstar = bstar;
  }

  public static Cam16 fromInt(int argb) {
    m_2 instance = m_2.k;
    float normalizedR = b_2.b(Color.red(argb));
    float normalizedG = b_2.b(Color.green(argb));
    float normalizedB = b_2.b(Color.blue(argb));
    // b_2.d and then b_2.a are applied row by row as 3x3 matrices to the three channel values.
    float[][] toXyz = b_2.d;
    float[] xRow = toXyz[0];
    float x_coor = xRow[2] * normalizedB + (xRow[1] * normalizedG + xRow[0] * normalizedR);
    float[] yRow = toXyz[1];
    float y_coor = yRow[2] * normalizedB + (yRow[1] * normalizedG + yRow[0] * normalizedR);
    float[] zRow = toXyz[2];
    float z_coor = normalizedB * zRow[2] + (normalizedG * zRow[1] + normalizedR * zRow[0]);
    float[][] toCone = b_2.a;
    float[] rRow = toCone[0];
    float r_cone = rRow[2] * z_coor + (rRow[1] * y_coor + rRow[0] * x_coor);
    float[] gRow = toCone[1];
    float g_cone = gRow[2] * z_coor + (gRow[1] * y_coor + gRow[0] * x_coor);
    float[] bRow = toCone[2];
    float b_cone = z_coor * bRow[2] + (y_coor * bRow[1] + x_coor * bRow[0]);
    // Each cone value is multiplied by the matching entry of m_2.k.g.
    float[] rgbD = instance.g;
    float r_scaled = rgbD[0] * r_cone;
    float g_scaled = rgbD[1] * g_cone;
    float b_scaled = rgbD[2] * b_cone;
    float fl = instance.h;
    // Compression: |x| times fl / 100 is raised to 0.42, then mapped to 400f / (f + 27.13) with
    // x's sign restored; f = 27.13 gives 200.
    float r_af = (float) Math.pow(Math.abs(r_scaled) * fl / 100.0, 0.42);
    float g_af = (float) Math.pow(Math.abs(g_scaled) * fl / 100.0, 0.42);
    float b_af = (float) Math.pow(Math.abs(b_scaled) * fl / 100.0, 0.42);
    float r_transformed = Math.signum(r_scaled) * 400.0F * r_af / (r_af + 27.13F);
    float g_transformed = Math.signum(g_scaled) * 400.0F * g_af / (g_af + 27.13F);
    float b_transformed = Math.signum(b_scaled) * 400.0F * b_af / (b_af + 27.13F);
    double b_transformed2 = b_transformed;
    // a and b2 are the opponent axes. u feeds chroma's denominator, and p2 = (40R + 20G + B) / 20
    // is the achromatic sum.
    float a = (float) (g_transformed * -12.0 + r_transformed * 11.0 + b_transformed2) / 11.0F;
    float b2 = (float) (r_transformed + g_transformed - b_transformed2 * 2.0) / 9.0F;
    float g_transformed20 = g_transformed * 20.0F;
    float u = (21.0F * b_transformed + (r_transformed * 20.0F + g_transformed20)) / 20.0F;
    float p2 = (r_transformed * 40.0F + g_transformed20 + b_transformed) / 20.0F;
    float hue = (float) Math.atan2(b2, a) * 180.0F / 3.1415927F;
    // atan2 yields degrees in [-180, 180], so a negative hue such as -30 becomes 330.
    if (hue < 0.0F) {
      hue += 360.0F;
    } else if (hue >= 360.0F) {
      hue -= 360.0F;
    }
    float hueRadians = 3.1415927F * hue / 180.0F;
    // J = 100 · (ac / m_2.k.a)^(m_2.k.j · m_2.k.d), where ac is p2 times m_2.k.b.
    float ac = p2 * instance.b;
    float aw = instance.a;
    float c2 = instance.d;
    float j = (float) Math.pow(ac / aw, instance.j * c2) * 100.0F;
    Math.sqrt(j / 100.0F);
    float aw3 = aw + 4.0F;
    // The term t is 0.25 · (cos(h + 2) + 3.8) · 3846.1538 (that is, 50000/13) · e · c · sqrt(a² +
    // b²) / (u + 0.305).
    float cos2 = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
        * 0.25F * 3846.1538F * instance.e * instance.c * (float) Math.sqrt(b2 * b2 + a * a) / (u + 0.305F);
    // C = t^0.9 · (1.64 − 0.29^f)^0.73 · sqrt(J / 100), and M = C · m_2.k.i.
    float lPow = (float) Math.pow(1.64 - Math.pow(0.29, instance.f), 0.73) * (float) Math.pow(cos2, 0.9);
    float c3 = lPow * (float) Math.sqrt(j / 100.0);
    float m = instance.i * c3;
    Math.sqrt(lPow * c2 / aw3);
    // 43.85965 is 1/0.0228; M = 0 gives M* = 0, so a* and b* are 0.
    float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
    double hueRadians2 = hueRadians;
    float alpha4 = mstar * (float) Math.cos(hueRadians2);
    float alpha5 = mstar * (float) Math.sin(hueRadians2);
    // Constructor order is hue, C, J, J*, a*, b*.
    return new Cam16(hue, c3, j, 1.7F * j / (0.007F * j + 1.0F), alpha4, alpha5);
  }

  /**
   * Nothing is range-checked, so a hue outside [0, 360) or a negative J is stored as given; only
   * M, M* and J* are derived.
   */
  public static Cam16 fromJch(float lightness, float chroma, float hue) {
    m_2 instance = m_2.k;
    float c2 = instance.d;
    double jFraction = lightness / 100.0;
    Math.sqrt(jFraction);
    float aw2 = instance.a + 4.0F;
    float m = instance.i * chroma;
    Math.sqrt(chroma / (float) Math.sqrt(jFraction) * instance.d / aw2);
    // Same M* mapping as fromInt; chroma 0 makes a* and b* both 0.
    float alpha3 = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
    double hueRadians = 3.1415927F * hue / 180.0F;
    float cosR = alpha3 * (float) Math.cos(hueRadians);
    float sinR = alpha3 * (float) Math.sin(hueRadians);
    return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), cosR, sinR);
  }

  /**
   * Recovers t from C and J and rebuilds a and b. It then solves for three compressed responses,
   * undoes the compression and divides by m_2.g. Finally it applies matrix b_2.b and passes the
   * results to b2.c_2.a.
   */
  public final int toInt(m_2 viewingConditions) {
    float chroma = this.chroma;
    float f = this.lightness;
    float alpha;
    // Zero chroma or zero J sets alpha to 0, which also keeps J = 0 from dividing by sqrt(0).
    if (chroma != 0.0 && f != 0.0) {
      alpha = chroma / (float) Math.sqrt(f / 100.0);
    } else {
      alpha = 0.0F;
    }
    // t = (alpha / (1.64 − 0.29^f)^0.73)^(1/0.9); 1.1111 is 1/0.9.
    float chroma2 = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73),
        1.1111111111111112);
    double hueRadians = this.hue * 3.1415927F / 180.0F;
    float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
    // Inverts the J formula, ac = m_2.a · (J/100)^(1/(d·j)), and then p2 = ac / m_2.b.
    float jRoot = (float) Math.pow(f / 100.0, 1.0 / viewingConditions.d / viewingConditions.j);
    float ac = viewingConditions.a * jRoot;
    float p1 = eHue * 3846.1538F * viewingConditions.e * viewingConditions.c;
    float p2 = ac / viewingConditions.b;
    float hSin = (float) Math.sin(hueRadians);
    float hCos = (float) Math.cos(hueRadians);
    // gamma scales the unit hue vector into a and b; with t = 0 it is 0, so all three responses
    // below become p2 · 460 / 1403.
    float gamma = (0.305F + p2) * 23.0F * chroma2 / (chroma2 * 108.0F * hSin + (11.0F * chroma2 * hCos + p1 * 23.0F));
    float a = hCos * gamma;
    float b = gamma * hSin;
    float p2Scaled = p2 * 460.0F;
    // Solves the opponent equations back to three compressed channel responses, each over the
    // divisor 1403.
    float p22 = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
    float p3 = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
    float p4 = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
    // Undoes compression: max(0, 27.13|x| / (400 − |x|)) is raised to 1/0.42 and multiplied by
    // sign · 100/m_2.h; |x| = 200 gives base 27.13.
    float r_adjusted = (float) Math.max(0.0, Math.abs(p22) * 27.13 / (400.0 - Math.abs(p22)));
    float signum = Math.signum(p22);
    float flFactor = 100.0F / viewingConditions.h;
    float r_scaled = signum * flFactor * (float) Math.pow(r_adjusted, 2.380952380952381);
    float g_adjusted = (float) Math.max(0.0, Math.abs(p3) * 27.13 / (400.0 - Math.abs(p3)));
    float g_scaled = Math.signum(p3) * flFactor * (float) Math.pow(g_adjusted, 2.380952380952381);
    float b_adjusted = (float) Math.max(0.0, Math.abs(p4) * 27.13 / (400.0 - Math.abs(p4)));
    float b_scaled = Math.signum(p4) * flFactor * (float) Math.pow(b_adjusted, 2.380952380952381);
    float[] rgbD = viewingConditions.g;
    float r_linear = r_scaled / rgbD[0];
    float g_linear = g_scaled / rgbD[1];
    float b_linear = b_scaled / rgbD[2];
    // Here b_2.b is a matrix field, separate from the b_2.b method called in fromInt.
    float[][] fromCone = b_2.b;
    float[] xRow = fromCone[0];
    float x_coor = xRow[2] * b_linear + (xRow[1] * g_linear + xRow[0] * r_linear);
    float[] yRow = fromCone[1];
    float y_coor = yRow[2] * b_linear + (yRow[1] * g_linear + yRow[0] * r_linear);
    float[] zRow = fromCone[2];
    float z_partial = g_linear * zRow[1] + r_linear * zRow[0];
    return b2.c_2.a(x_coor, y_coor, b_linear * zRow[2] + z_partial);
  }
}
