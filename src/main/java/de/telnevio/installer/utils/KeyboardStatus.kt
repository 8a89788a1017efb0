/*
 * The two states that KeyboardManager.status emits, each only on change.
 */
package de.telnevio.installer.utils

enum class KeyboardStatus {

  OPEN,
  CLOSED
}
