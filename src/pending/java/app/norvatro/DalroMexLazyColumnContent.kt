/*
 * Fills a lazy list with one CountryListItem for each item of the selected sheet content. Rows are
 * keyed by country code through RadioItemKeySelector, and every row gets the same sheet state and
 * rule handler.
 */
package app.norvatro

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.CountryListItem
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetEventHandler

class DalroMexLazyColumnContent(
    val sheetState: SheetState.SheetStateContent,
    val ruleSettings: PrisaTixRuleSheetEventHandler
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // This cast throws if the state is any other SheetStateContent subtype, so this must only
        // be invoked for SelectedContent.
        val items = (sheetState as SheetState.SheetStateContent.SelectedContent).items
        scope.items(items, key = RadioItemKeySelector()) { country ->
            CountryListItem(country, sheetState, ruleSettings)
        }
    }
}
