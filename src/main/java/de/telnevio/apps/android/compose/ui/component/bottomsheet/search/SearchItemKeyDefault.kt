/*
 * Default key function that returns null for every item given.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet.search

internal object SearchItemKeyDefault : (Any) -> Any? {

    override fun invoke(item: Any) = null
}
