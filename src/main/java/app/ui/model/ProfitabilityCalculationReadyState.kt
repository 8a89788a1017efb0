/*
 * State carrying a profitability result, declared as an ActionBase subclass.
 */
package app.ui.model

data class ProfitabilityCalculationReadyState(
    val data: ProfitabilityCalculationResultUI
): ActionBase()
