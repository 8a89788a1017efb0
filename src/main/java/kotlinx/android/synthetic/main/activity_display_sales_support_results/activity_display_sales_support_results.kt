// View accessors of layout activity_display_sales_support_results, as the Kotlin Android Extensions
// plugin generated them: one property per view id the code names, looked up in the activity's content view.
package kotlinx.android.synthetic.main.activity_display_sales_support_results

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.CustomTabsView
import de.telnevio.installer.features.customer.view.SalesSupportResultItemView

/**
 * Like every accessor here, this repeats findViewById on each read and casts to the declared type,
 * so a CustomTabsView must stand under this id in the activity's current content view.
 */
val Activity.tabsDisplayResults: CustomTabsView get() = findViewById(R.id.tabsDisplayResults)
val Activity.btnStartComparison: Button get() = findViewById(R.id.btnStartComparison)
val Activity.btnChange: Button get() = findViewById(R.id.btnChange)
/**
 * Value and unit are separate TextViews, so a caller sets the number and its unit with two writes.
 */
val Activity.tvPlantPeakPowerSizeValue: TextView get() = findViewById(R.id.tvPlantPeakPowerSizeValue)
val Activity.tvPlantPeakPowerSizeUnit: TextView get() = findViewById(R.id.tvPlantPeakPowerSizeUnit)
/**
 * All eight result rows share the SalesSupportResultItemView type and differ only by id, so
 * choosing the wrong accessor shows a figure in the wrong row without any error.
 */
val Activity.viewYearlyEarnings: SalesSupportResultItemView get() = findViewById(R.id.viewYearlyEarnings)
val Activity.viewReducedElectricityExpense: SalesSupportResultItemView get() = findViewById(R.id.viewReducedElectricityExpense)
val Activity.viewAutarky: SalesSupportResultItemView get() = findViewById(R.id.viewAutarky)
val Activity.viewCO2Savings: SalesSupportResultItemView get() = findViewById(R.id.viewCO2Savings)
val Activity.viewTotalFinancialBenefit: SalesSupportResultItemView get() = findViewById(R.id.viewTotalFinancialBenefit)
val Activity.viewSelfConsumption: SalesSupportResultItemView get() = findViewById(R.id.viewSelfConsumption)
val Activity.viewGridFeedIn: SalesSupportResultItemView get() = findViewById(R.id.viewGridFeedIn)
val Activity.viewPurchasedElectricity: SalesSupportResultItemView get() = findViewById(R.id.viewPurchasedElectricity)
