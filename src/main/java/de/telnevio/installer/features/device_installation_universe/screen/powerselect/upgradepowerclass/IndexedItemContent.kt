/*
 * Maps an index to itemContent(index, items[index]), so an index outside the list throws from the
 * lookup before itemContent runs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

public class IndexedItemContent(
  private val itemContent: (Int, Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  public override operator fun invoke(index: Int): Any? {
    val item: Any? = items[index]
    return itemContent(index, item)
  }
}
