package creation

import android.view.View
import android.widget.LinearLayout
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment
import de.telnevio.installer.features.customer.view.SalesSupportConsumptionHeaderView

/**
 * What a section header of the consumption step does when tapped (the header click listeners
 * below, which the fragment names): a closed section opens (its items shown, the header marked
 * open), an open one closes through the fragment's bind method for it, which also puts the chosen
 * value into the header's hint.
 */
internal fun toggleConsumptionSection(
    header: SalesSupportConsumptionHeaderView,
    items: LinearLayout,
    close: () -> Unit
) {
    if (items.visibility == View.VISIBLE) {
        close()
    } else {
        items.visibility = View.VISIBLE
        header.headerStatus = SalesSupportConsumptionHeaderView.HeaderState.OPEN
    }
}

/** The daily profile's header: opens or closes the profiles. */
class DailyProfileHeaderClickListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : View.OnClickListener {
    override fun onClick(v: View) =
        toggleConsumptionSection(binding.dailyProfileHeader, binding.layoutDailyProfileItem) { fragment.bindDailyProfileHeader() }
}

/** The yearly consumption's header: opens or closes the persons / kWh choice. */
class YearlyConsumptionHeaderClickListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : View.OnClickListener {
    override fun onClick(v: View) =
        toggleConsumptionSection(binding.yearlyConsumptionHeader, binding.layoutYearlyConsumptionItem) { fragment.bindYearlyConsumptionHeader() }
}

/** The additional consumers' header: opens or closes their check boxes. */
class AdditionalConsumersHeaderClickListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : View.OnClickListener {
    override fun onClick(v: View) =
        toggleConsumptionSection(binding.additionalConsumersHeader, binding.layoutAdditionalConsumersItem) { fragment.bindAdditionalConsumersHeader() }
}

/** The electricity tariff's header: opens or closes its input. */
class MonthlyConsumptionHeaderClickListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : View.OnClickListener {
    override fun onClick(v: View) =
        toggleConsumptionSection(binding.monthlyConsumptionHeader, binding.layoutMonthlyConsumptionItem) { fragment.bindMonthlyConsumptionHeader() }
}

/** The feed-in tariff's header: opens or closes its input. */
class FeedInHeaderClickListener(
    private val binding: binding.CustomerConsumptionBinding,
    private val fragment: CustomerCreationConsumptionFragment
) : View.OnClickListener {
    override fun onClick(v: View) =
        toggleConsumptionSection(binding.feedInHeader, binding.layoutFeedInItem) { fragment.bindYearlyHeader() }
}
