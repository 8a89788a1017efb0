/*
 * Maps a list index to a content type by passing the item at that index to keyDefault.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet.search

import java.util.ArrayList

internal class SearchItemContentTypeLookup(
    private val keyDefault: SearchItemKeyDefault,
    private val items: ArrayList<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = keyDefault(items[index])
}
