/*
 * Holds a single string key, named as the selected item's key.
 */
package installation.state

class SelectionKey(val selectedItemKey: String)
