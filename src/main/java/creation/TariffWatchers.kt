package creation

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment
import java.text.DecimalFormat
import java.text.ParsePosition

/**
 * A tariff as typed, read with the format whose decimal separator the input accepts (the system
 * locale's); NaN when the text is empty or no number.
 */
internal fun parseTariff(text: String, format: DecimalFormat): Double {
    val trimmed = text.trim()
    if (trimmed.isEmpty()) return Double.NaN
    val position = ParsePosition(0)
    val number = format.parse(trimmed, position) ?: return Double.NaN
    return if (position.index == trimmed.length) number.toDouble() else Double.NaN
}

/** The electricity tariff input: the tariff typed goes to the fragment and the view model. */
class ElectricityTariffWatcher(
    private val fragment: CustomerCreationConsumptionFragment,
    private val format: DecimalFormat
) : (String) -> Unit {
    override fun invoke(text: String) {
        val tariff = parseTariff(text, format)
        fragment.electricityTariff = tariff
        fragment.getConsumptionViewModel().updateElectricityTariff(tariff)
    }
}

/**
 * The feed-in tariff input: the tariff typed goes to the fragment and the view model. [index] is
 * the position of this watcher among the fragment's merged tariff watchers (0: feed-in, the only
 * one the fragment creates).
 */
class FeedInTariffWatcher(
    private val index: Int,
    private val fragment: CustomerCreationConsumptionFragment,
    private val format: DecimalFormat
) : (String) -> Unit {
    override fun invoke(text: String) {
        require(index == 0) { "unknown tariff watcher $index" }
        val tariff = parseTariff(text, format)
        fragment.feedInTariff = tariff
        fragment.getConsumptionViewModel().updateFeedInTariff(tariff)
    }
}
