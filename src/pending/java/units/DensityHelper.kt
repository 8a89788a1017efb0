/*
 * Gathers several helpers: a component registrar that builds an MlKitComponent from the
 * container's MlKitService, a thread-local value source, a factory for density converters, and a
 * formatter that turns profitability results into display strings. The formatter uses one-decimal
 * and whole-number DecimalFormats with HALF_UP rounding, and it appends units or the system
 * locale's currency symbol.
 */
package units

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.z4_2
import components.ComponentRegistrar
import components.Observer
import fontscale.FontScaleConverters
import locale.LocaleResolver
import mlkit.MlKitComponent
import mlkit.MlKitService
import app.model.ProfitabilityCalculationResults
import support.ThreadLocalValueSource
import app.ui.model.ProfitabilityCalculationResultUI
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency

class DensityHelper : ComponentRegistrar, ThreadLocalValueSource {
    override fun getComponents(componentContainer: Observer): Any {
        val mlKitService = componentContainer.get(MlKitService::class.java)
        return MlKitComponent(mlKitService)
    }

    override fun get(): Any {
        return (w4_2.s.get() as z4_2).zzb()
    }

    companion object {
        @JvmStatic
        fun createDensityConverter(context: Context): DensityWithConverter {
            // When FontScaleConverters has no converter for this font scale, a linear converter
            // built from the same scale is used.
            val fontScale = context.resources.configuration.fontScale
            return DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverters.converterFor(fontScale) ?: LinearFontScaleConverter(fontScale),
            )
        }

        @JvmStatic
        fun formatSummary(result: ProfitabilityCalculationResults): ProfitabilityCalculationResultUI {
            val format = DecimalFormat("#0.0")
            val mode = RoundingMode.HALF_UP
            format.roundingMode = mode
            val peakPower: Any = format.format(result.peakPower) ?: Pair("", "--")
            // The currency symbol comes from the first locale of the system configuration, not the
            // context passed in, and is appended after each money amount.
            val symbol = Currency
                .getInstance(
                    LocaleResolver.resolve(Resources.getSystem().configuration).impl.localeList.get(0),
                ).symbol
            val selfConsumption = format.format(result.selfConsumption)
            val gridFeedIn = format.format(result.gridFeedIn)
            val purchasedElectricity = format.format(result.purchasedElectricity)
            var co2Avoidance = result.annualCO2Avoidance ?: 0.0
            val co2Unit: String
            // Values of 1000 kg or more are shown in tonnes, so 2500.0 becomes "2.5 t". 999.96
            // stays in kg and rounds to "1000.0 kg", and a null value shows "0.0 kg".
            if (co2Avoidance >= 1000.0) {
                co2Avoidance /= 1000.0
                co2Unit = "t"
            } else {
                co2Unit = "kg"
            }
            val co2 = format.format(co2Avoidance)
            // Money amounts and the percentage use no decimals, so 12.5 rounds HALF_UP to 13.
            val wholeFormat = DecimalFormat("#0")
            wholeFormat.roundingMode = mode
            val electricityCostSavings = wholeFormat.format(result.annualElectricityCostSavings)
            val feedInRemuneration = wholeFormat.format(result.annualFeedInRemuneration?.let { it * 20 })
            // The quota is a fraction scaled to percent, so 0.734 becomes "73 %" after
            // whole-number rounding.
            val selfSufficiency = wholeFormat.format(result.selfSufficiencyQuota?.let { it * 100 })
            val savings = wholeFormat.format(result.annualSavings)
            return ProfitabilityCalculationResultUI(
                peakPower.toString(),
                "$electricityCostSavings $symbol",
                "$savings $symbol",
                "$co2 $co2Unit",
                "$selfSufficiency %",
                "$feedInRemuneration $symbol",
                "$selfConsumption kWh",
                "$gridFeedIn kWh",
                "$purchasedElectricity kWh",
            )
        }
    }
}
