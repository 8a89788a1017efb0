/*
 * Models the Active Power selections: two plain modes without data, and percent or kW modes
 * carrying text values plus a validation flag.
 */
package activepower

public sealed interface SelectionContent {
  public data object Off : SelectionContent

  public data object ZeroExport : SelectionContent

  public data class Percent(
    public val dcPowerInputMaxKwp: String,
    public val percentValue: String,
    public val relativeValue: String,
    public val hasValidationErrors: Boolean,
  ) : SelectionContent

  public data class MaxValue(
    public val dcPowerInputMaxKwp: String,
    public val kwValue: String,
    public val hasValidationErrors: Boolean,
  ) : SelectionContent
}
