/*
 * Turns an index into an item call: each invoke reads items at that index, then passes the index,
 * the section's sectionType and the item to itemContent, returning its result.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet.section

import app.sections.Section
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class SectionListItemsLambda2(
    val items: List<Any?>,
    val itemContent: Function3<Int, Any?, Any?, Any?>,
    val itemScope: Section
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemContent.invoke(index, itemScope.sectionType, item)
    }
}
