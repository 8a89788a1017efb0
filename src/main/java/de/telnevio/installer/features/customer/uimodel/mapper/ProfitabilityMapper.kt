/*
 * Turns one numeric profitability result into display strings. Energy values get one decimal place
 * and a kWh suffix. Money values and the quota are shown as whole numbers. CO2 avoidance is shown
 * in kg or t. The currency symbol comes from the first locale of the system configuration, not
 * from the app's own resources.
 */
package de.telnevio.installer.features.customer.uimodel.mapper

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResultsEntity
import de.telnevio.installer.features.customer.uimodel.ProfitabilityCalculationResultUI
import java.text.DecimalFormat
import java.util.Currency

fun ProfitabilityCalculationResultsEntity.map(): ProfitabilityCalculationResultUI {
    val peakPower = DecimalFormat("#0.0").format(peakPower) ?: "" to "--"
    // Currency.getInstance throws IllegalArgumentException when that locale's country is not a
    // supported ISO 3166 country, for example with a language-only locale.
    val currency =
            Currency.getInstance(ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)).symbol
    // The pattern #0.0 rounds half-even to one decimal, so 1234.56 shows as 1234.6 and 0.25 as
    // 0.2. The decimal separator follows the default locale, for example 1234,6.
    val selfConsumption = DecimalFormat("#0.0").format(selfConsumption)
    val gridFeedIn = DecimalFormat("#0.0").format(gridFeedIn)
    val purchasedElectricity = DecimalFormat("#0.0").format(purchasedElectricity)

    var numberFormat = DecimalFormat("#0")
    // A missing CO2 value is displayed as "0 kg".
    var co2Avoidance = annualCO2Avoidance ?: 0.0
    var co2Unit = "kg"

    // From 1000 kg on, the value switches to tonnes. For example, 2500 becomes 2.5, which #0
    // rounds half-even to "2 t".
    if (co2Avoidance >= 1000) {
        co2Avoidance /= 1000
        co2Unit = "t"
    }
    val annualCo2Avoidance = numberFormat.format(co2Avoidance)
    val annualFeedInRemuneration = numberFormat.format(annualFeedInRemuneration)
    val annualSavings = numberFormat.format(annualSavings?.times(20))
    // The value is scaled by 100 to go with the % suffix. For example, 0.634 becomes 63.4, shown
    // as "63 %".
    val selfSufficiencyQuota = numberFormat.format(selfSuffciencyQuota?.times(100))
    val annualElectricityCostSavings = numberFormat.format(annualElectricityCostSavings)

    return ProfitabilityCalculationResultUI(
        peakPower = peakPower.toString(),
        annualSavings = "$annualFeedInRemuneration $currency",
        annualElectricityCostSavings = "$annualElectricityCostSavings $currency",
        annualCO2Avoidance = "$annualCo2Avoidance $co2Unit",
        selfSuffciencyQuota = "$selfSufficiencyQuota %",
        annualFeedInRemuneration = "$annualSavings $currency",
        selfConsumption = "$selfConsumption kWh",
        gridFeedIn = "$gridFeedIn kWh",
        purchasedElectricity = "$purchasedElectricity kWh"
    )
}
