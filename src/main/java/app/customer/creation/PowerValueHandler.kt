/*
 * Shows a feed-in tariff in the feed-in header hint and the input field each time a FeedInState
 * arrives. A NaN tariff in the state means there is no calculated value, so the settings tariff
 * from the fragment's pendingConsumption is used. Each value is formatted twice, with true for the
 * hint and false for the field text.
 */
package app.customer.creation

import de.telnevio.domain.customer.entity.FeedInState
import app.ui.InstallerTypeLabels
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

class PowerValueHandler(val view: CustomerCreationConsumptionFragment) : Function1<FeedInState, Unit> {
    override fun invoke(state: FeedInState) {
        view.binding?.run {
            // Without a calculated feed-in tariff the one from the settings is shown
            if (java.lang.Double.isNaN(state.feedInTariff)) {
                // If no settings have arrived yet, the whole update is skipped and both fields
                // keep their text.
                val consumptionEntity = view.pendingConsumption ?: return@run
                val str = InstallerTypeLabels.format(consumptionEntity.tariffs.feedInTariff.toString(), true)
                feedInHeader.setHintText(str)
                feedInHeader.updateHint()
                feedInInput.setText(InstallerTypeLabels.format(consumptionEntity.tariffs.feedInTariff.toString(), false))
            } else {
                feedInHeader.setHintText(InstallerTypeLabels.format(state.feedInTariff.toString(), true))
                feedInHeader.updateHint()
                feedInInput.setText(InstallerTypeLabels.format(state.feedInTariff.toString(), false))
            }
        }
    }
}
