/*
 * Private callback that accepts a string and discards it, doing nothing.
 */
package installer.ui

private val NoOpStringCallback: (String) -> Unit = { _ -> }
