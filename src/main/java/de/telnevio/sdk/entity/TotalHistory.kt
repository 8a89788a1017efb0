/*
 * Supplies History's plant fields and two measurement series; minimalSetup defaults to true and
 * stays reassignable.
 */
package de.telnevio.sdk.entity

class TotalHistory(
  override val plantId: String,
  override val plantName: String,
  override val pvGeneration: List<TimePointMeasurement>,
  override val consumption: List<TimePointMeasurement>,
  override var minimalSetup: Boolean = true
) : History()
