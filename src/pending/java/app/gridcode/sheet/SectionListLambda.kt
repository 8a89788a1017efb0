/*
 * Builds the grid code list inside a section scope. It wraps a GridCodeSelectionLambda in a
 * composable lambda and registers it as the row content for the given items, along with key and
 * content type providers.
 */
package app.gridcode.sheet

import app.device2.GarvaVoRequestType
import androidx.compose.runtime.internal.ComposableLambdaImpl
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import grid.settings.model.GridSettingCode
import sections.SectionContentType
import sections.SectionKey
import app.sections.SectionScope

// Content of the grid code section list in the bottom sheet
class SectionListLambda(
    val items: List<*>,
    val sheetSection: SheetState.SliderBlocks.Selection,
    val content: (GarvaVoRequestType.ComponentId, GridSettingCode) -> Unit
) : Function1<SectionScope, Unit> {

    override fun invoke(sectionScope: SectionScope) {
        val headerItem = GridCodeSheetLambdas.headerItemLambda
        // A new wrapper is made on each invocation, capturing the current section and selection
        // callback.
        val itemContent = ComposableLambdaImpl(
            769370790,
            true,
            GridCodeSelectionLambda(
                sheetSection = sheetSection,
                onGridCodeSelected = content
            )
        )
        // Each entry of items becomes one row drawn by the wrapper.
        sectionScope.items(
            items = items,
            key = SectionKey,
            contentType = SectionContentType,
            itemContent = itemContent
        )
    }
}
