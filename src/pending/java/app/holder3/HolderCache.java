/*
 * Mutable holder for a single profitability results object, null until assigned.
 */
package app.holder3;

import app.model.ProfitabilityCalculationResults2;

public final class HolderCache {

  public ProfitabilityCalculationResults2 cache;
}
