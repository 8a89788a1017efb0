package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class SelectPowerClassWithLabelAction(
	val owner: NorleToClassRetryActions,
	val state: SheetState.SheetContent,
	val loader: String,
) : () -> Unit {
	override fun invoke() {
		// Throws ClassCastException for any other sheet content (the class list); the label comes from the loader
		// string instead of the content.
		val componentId = (state as SheetState.SheetContent.PowerClassSelection).componentId
		val viewModel = owner.fragment.viewModel
		viewModel.setPowerClass(componentId, loader)
	}
}
