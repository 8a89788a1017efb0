/*
 * Fills the consumption screen from a loaded settings entity. It publishes the entity to the view
 * model's settings live data and keeps it on the fragment as pendingConsumption. It then builds
 * one radio button per consumption profile and one check box per additional consumer, each tagged
 * with its id and given a listener that holds the fragment. When the service reports active, the
 * electricity and feed-in tariff fields are also prefilled from the entity.
 */
package app.customer.creation

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import de.telnevio.domain.customer.entity.SettingsEntity
import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

class ConsumptionSettingsHandler(
    val view: CustomerCreationConsumptionFragment
) : Function1<SettingsEntity?, Unit> {
    override fun invoke(settings: SettingsEntity?) {
        val model = view.consumptionViewModel
        // Settings must be non-null: a null value throws NullPointerException here, before
        // anything is published.
        val consumptionEntity = settings!!
        model.settingsLiveData.value = consumptionEntity
        // PowerValueHandler falls back to pendingConsumption when the computed feed-in tariff is
        // NaN, so it needs this to be set first.
        view.pendingConsumption = consumptionEntity
        consumptionEntity.consumptionProfiles.forEach { profile ->
            val radioButton = RadioButton(view.context)
            radioButton.text = profile.name
            radioButton.tag = profile.consumptionProfileId
            // If the binding is null, the button is still created and gets its listener, but it is
            // never added to a layout.
            view.binding?.run {
                consumptionProfilesLayout.addView(radioButton)
            }
            radioButton.setOnCheckedChangeListener(ConsumptionProfileCheckListener(view))
        }
        view.binding?.run {
            val additionalConsumers = consumptionEntity.additionalConsumers
            val additionalConsumersLayout = this.additionalConsumersLayout
            // With no additional consumers, both the header and the list are hidden.
            if (additionalConsumers.isEmpty()) {
                additionalConsumersHeader.visibility = View.GONE
                additionalConsumersLayout.visibility = View.GONE
            } else {
                val iterator = additionalConsumers.iterator()
                while (iterator.hasNext()) {
                    val consumer = iterator.next()
                    val checkBox = CheckBox(view.context)
                    checkBox.text = consumer.name
                    checkBox.tag = consumer.consumerId
                    additionalConsumersLayout.addView(checkBox)
                    checkBox.setOnCheckedChangeListener(ChipState(view))
                }
            }
            val service = view.lazyService.value
            // The tariff fields are prefilled only while the service is active; otherwise they
            // keep their current text.
            if (service.isActive()) {
                val tariffs = consumptionEntity.tariffs
                electricityInput.setText(tariffs.electricityTariff.toString())
                feedInInput.setText(tariffs.feedInTariff.toString())
            }
        }
    }
}
