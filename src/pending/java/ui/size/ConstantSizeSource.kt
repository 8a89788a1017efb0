/*
 * A SizeSource whose measure returns the same stored size every time, without suspending.
 */
package ui.size

internal data class ConstantSizeSource(private val size: Size) : SizeSource {
  override suspend fun measure(): Size = size
}
