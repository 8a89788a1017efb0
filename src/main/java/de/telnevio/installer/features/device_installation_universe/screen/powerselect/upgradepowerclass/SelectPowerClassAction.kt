/*
 * Runs as a callback and passes the sheet content's component id and label to setPowerClass on the
 * owner fragment's view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class SelectPowerClassAction(
	val state: SheetState.SheetContent,
	val owner: NorleToClassRetryActions,
) : () -> Unit {
	override fun invoke() {
		// Any other sheet content throws ClassCastException.
		val content = state as SheetState.SheetContent.SelectPowerClass
		val componentId = content.componentId
		val label = content.label
		val viewModel = owner.fragment.viewModel
		viewModel.setPowerClass(componentId, label)
	}
}
