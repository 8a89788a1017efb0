package app.measure;

public final class ValueRange {

  /**
   * Range with no known bounds; NaN compares false, so min and max never match a value.
   */
  public static final ValueRange EMPTY = new ValueRange(Float.NaN, Float.NaN, "--");

  public final String unit;

  public final float max;

  public final float min;

  /** The plant's PV (peak) power, as SharedViewModel reads it (PlantProfileUseCase keeps it in max). */
  public float getPvPower() { return max; }

  public ValueRange(float min, float max, String unit) {
    this.min = min;
    this.max = max;
    this.unit = unit;
  }
}
