package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

/**
 * Key provider for the list; a bad index still throws before null is returned.
 */
public class IndexedItemKey(
  private val items: List<Any?>,
) : (Int) -> Any? {
  // Touches the item for the index, but every item shares the default (null) value.
  public override operator fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
