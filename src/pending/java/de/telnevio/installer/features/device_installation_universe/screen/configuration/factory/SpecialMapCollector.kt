/*
 * Turns each pair of resource result and grid settings result into the settings state for the
 * screen, or into null. The branches are tried in order: any Empty input gives null; two successes
 * build the items from the DTO; a failed resource gives a warning or blank grid code item; a
 * loading DTO gives a placeholder; any other pair gives a blank grid code item. Item types come
 * from ItemTypeResolver, using each field's status and the factory's useGridCode flag, and every
 * state gets its title from factory.summarize.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ItemContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ItemValue
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import gridcode.GridCodeResult
import items.SettingsItem
import kotlinx.coroutines.flow.FlowCollector
import mapper.GridTypeMapper
import resolver.ItemTypeResolver
import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult

internal class SpecialMapCollector(
    private val collector: FlowCollector<SettingsState?>,
    private val factory: GridCodeSettingsItemFactory,
) : FlowCollector<GridCodeResult> {

    override suspend fun emit(value: GridCodeResult) {
        val resource = value.resource
        val dto = value.settings
        // The flag is read again on each emission, so a change applies from the next result on.
        val useGridCode = factory.useGridCode
        val state = when {
            // Checked first, so an Empty resource paired with a Success DTO still yields null.
            resource is AppResult.Empty || dto is AppResult.Empty -> null
            // Both must be Success. A Success resource with a Failure DTO goes to the last else,
            // because the Failure branch tests only the resource.
            resource is AppResult.Success && dto is AppResult.Success -> {
                val configuration = dto.value
                val grid = configuration.gridCode.value
                // A missing grid code, or one named "None", gives a blank item; any other grid
                // code is shown with its resolved type.
                val gridCode = when (grid?.name) {
                    null, "None" -> SettingsItem(SettingsItemType.Empty, ItemContent.Blank, true)
                    else -> {
                        val type = ItemTypeResolver.resolve(configuration.gridCode.status, useGridCode)
                        SettingsItem(type, ItemContent.GridCode(grid), true)
                    }
                }
                // Of the mapper's output only the options list is used here: with no options the
                // grid type item is hidden.
                val strings = GridTypeMapper.map(configuration)
                val typeState = configuration.gridType
                val type = typeState.value
                val gridCodeType = grid?.name

                // Grid type is only shown when a grid code other than "None" is selected
                val gridType = when {
                    // Checked first, so a blank type name or an empty options list hides the item
                    // with the last flag false, even when a real grid code is selected.
                    type?.name.isNullOrBlank() || strings.options.isEmpty() -> SettingsItem(
                        SettingsItemType.Empty, ItemValue.Hidden, false
                    )

                    gridCodeType == null || gridCodeType == "None" ->
                        SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)

                    // type is non-null here because isNullOrBlank returned false above. A type
                    // named "None" under a real grid code is hidden but keeps the last flag true,
                    // unlike the two cases above.
                    type.name == "None" ->
                        SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, true)

                    else -> {
                        val state = ItemTypeResolver.resolve(typeState.status, useGridCode)
                        SettingsItem(state, ItemValue.Entry(type), true)
                    }
                }

                val phaseState = configuration.phaseAssignment
                val phaseAssignment = phaseState.value
                val phaseAssignmentType = phaseAssignment?.name

                // Unlike grid type, the phase item ignores the mapper's options, and a phase named
                // "None" is hidden with the last flag false.
                val phase = when {
                    phaseAssignmentType.isNullOrBlank() || phaseAssignmentType == "None" ->
                        SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)

                    grid?.name == null || grid.name == "None" ->
                        SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)

                    else -> {
                        val type = ItemTypeResolver.resolve(phaseState.status, useGridCode)
                        SettingsItem(type, ItemValue.Entry(phaseAssignment), true)
                    }
                }

                val title = factory.summarize(gridCode, gridType, phase)
                SettingsState(title, gridCode, gridType, phase)
            }

            resource is AppResult.Failure -> {
                // Warning and Alert both give item type Warning but different content; any other
                // error gives a blank item.
                val gridCode = when (resource.error) {
                    AppError.Warning -> SettingsItem(SettingsItemType.Warning, ItemContent.Warning, true)
                    AppError.Alert -> SettingsItem(SettingsItemType.Warning, ItemContent.Alert, true)
                    else -> SettingsItem(SettingsItemType.Empty, ItemContent.Blank, true)
                }

                val gridType =
                    SettingsItem(
                        SettingsItemType.Empty, ItemValue.Hidden, false
                    )
                val phaseAssignment =
                    SettingsItem(
                        SettingsItemType.Empty, ItemValue.Hidden, false
                    )
                val title = factory.summarize(gridCode, gridType, phaseAssignment)
                SettingsState(title, gridCode, gridType, phaseAssignment)
            }

            // Reached, for example, with a Success resource and a Loading DTO. All items are blank
            // and carry the last flag false.
            dto is AppResult.Loading -> {
                val gridCode =
                    SettingsItem(SettingsItemType.Empty, ItemContent.Blank, false)
                val gridType =
                    SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)
                val phaseAssignment =
                    SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)
                val title = factory.summarize(gridCode, gridType, phaseAssignment)
                SettingsState(title, gridCode, gridType, phaseAssignment)
            }

            else -> {
                // Also reached by a Loading resource with a null DTO: GridCodeResult(Loading,
                // null) fails every test above and gets a blank grid code item with the last flag
                // true.
                val gridCode =
                    SettingsItem(SettingsItemType.Empty, ItemContent.Blank, true)
                val gridType =
                    SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)
                val phaseAssignment =
                    SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)
                val title = factory.summarize(gridCode, gridType, phaseAssignment)
                SettingsState(title, gridCode, gridType, phaseAssignment)
            }
        }
        // Null is forwarded as well, so Empty inputs reach the downstream as null states.
        collector.emit(state)
    }

}
