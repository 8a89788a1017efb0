/*
 * Draws one selectable row in the power-class search sheet. The row shows the class value, carries
 * a test tag with its index, and is marked selected when the value equals the sheet's selected
 * class. A click runs a SelectPowerClassWithLabelAction that is remembered in the composition and
 * rebuilt only when its inputs change. Before deciding to skip, the incoming flags are completed
 * with changed() checks for the index and the value.
 */
package app.ui.upgrade

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.composeui.SelectableListItem
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.SelectPowerClassWithLabelAction
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassRetryActions
import listscope.TreeViewScope
import powerselect.PowerClass

internal class SearchItemContent(
    private val sheetState: SheetState.SheetContent,
    private val viewModelHolder: NorleToClassRetryActions
) : Function5<TreeViewScope, Int, PowerClass, Composer, Int, Unit> {

    override fun invoke(p1: TreeViewScope, index: Int, powerClass: PowerClass, p3: Composer, p4: Int) {
        val powerClassName = powerClass.value
        var dirty = p4
        // When neither 0x30 bit is set, the index is checked: 32 means changed, 16 unchanged.
        // Example: p4 = 0 with the index changed gives dirty = 32.
        if ((p4 and 0x30) == 0) {
            dirty = (if (p3.changed(index)) 32 else 16) or p4
        }
        if ((p4 and 0x180) == 0) {
            // The same rule applies to the value: 256 means changed, 128 unchanged.
            dirty = dirty or if (p3.changed(powerClassName)) 256 else 128
        }
        // Skip needs bits 0x400, 0x80 and 0x10 set and 0x01 clear. Example: p4 = 0x400 with both
        // unchanged gives 0x490, so the row may skip. A changed index gives 0x4A0, masked to
        // 0x480, so the row is drawn.
        if ((dirty and 0x0491) == 0x0490 && p3.skipping)
        {
            p3.skipToGroupEnd()
        } else {
            val testTag = "upgrade_power_class.search_item_$index"
            val modifier = Modifier.testTag(testTag)

            // The cast throws ClassCastException for any other sheet content, so this row only
            // works under a PowerClassSelection sheet.
            val selectedPowerClass =
                (sheetState as SheetState.SheetContent.PowerClassSelection).selectedPowerClass
            // A null selected class never marks a row as selected.
            val isSelected = (selectedPowerClass != null
                    && (selectedPowerClass == powerClassName))

            // The replaceable group wraps the remembered action so its slot stays in a fixed
            // position in the composition.
            p3.startReplaceableGroup(-743665200)

            // The last term is true when the value was found changed (256 masks to 0x100), which
            // forces a new action for the new value.
            val invalid = p3.changedInstance(viewModelHolder) or p3.changedInstance(sheetState) or
                    ((dirty and 0x380) == 0x100)
            var actionProvider = p3.rememberedValue()

            // Composer.Empty means nothing is remembered yet, as on first composition.
            if (invalid || (actionProvider === Composer.Empty)) {
                actionProvider = SelectPowerClassWithLabelAction(
                    viewModelHolder = viewModelHolder,
                    sheetState = sheetState,
                    powerClassName = powerClassName
                )
                p3.updateRememberedValue(actionProvider)
            }

            // The cast throws if the remembered value is not a Function0.
            @Suppress("UNCHECKED_CAST")
            val onClick = actionProvider as Function0<Unit>
            p3.endReplaceableGroup()

            SelectableListItem(
                powerClassName,
                onClick,
                modifier,
                false,
                isSelected,
                null,
                null,
                p3,
                0,
                104
            )
        }
    }
}
