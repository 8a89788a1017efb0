/*
 * Implements the section builder on top of a LazyListScope. For each section in order, it emits
 * one sticky header and then that section's items. The scope must be attached first, as
 * SectionList does.
 */
package app.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import app.gridcode.sheet.GridCodeSheetLambdas

class SectionListScopeImpl<SectionType, ItemType> : SectionListBuilderScope<SectionType, ItemType> {

    /**
     * Set by SectionList inside LazyColumn's content block, and null until then.
     */
    var lazyListScope: LazyListScope? = null

    @OptIn(ExperimentalFoundationApi::class)
    override fun sectionsIndexed(
        data: List<Section<SectionType, ItemType>>,
        headerType: (index: Int, item: SectionType) -> Any?,
        itemType: (sectionIndex: Int, item: ItemType, sectionItem: Section<SectionType, ItemType>) -> Any?,
        itemContent: @Composable (index: Int, item: ItemType, sectionItem: Section<SectionType, ItemType>) -> Unit
    ) {
        // Headers are always drawn by this shared lambda; headerType only supplies their content
        // type.
        val headerComposable = GridCodeSheetLambdas.sectionHeader
        // Throws IllegalArgumentException with this message if no scope has been attached yet.
        val lazyScope = requireNotNull(lazyListScope) {
            "lazyListScope has not been initialized"
        }
        var sectionIndex = 0
        data.forEach { section ->
            val sectionNumber = sectionIndex
            sectionIndex++

            lazyScope.stickyHeader(
                key = null,
                contentType = headerType(sectionNumber, section.sectionType),
                content = { headerComposable(sectionNumber, section.sectionType) }
            )

            val itemsList = section.items
            // Item indices restart at 0 in each section, and the owning section is passed to both
            // callbacks.
            lazyScope.itemsIndexed(
                items = itemsList,
                contentType = {
                        index: Int, item: ItemType ->
                    itemType(
                        index,
                        item,
                        section
                    )
                },
                itemContent = { index: Int, item: ItemType ->
                    itemContent(
                        index,
                        item,
                        section
                    )
                }
            )
        }
    }
}
