/*
 * The offline documents state that carries the loaded list of document items.
 */
package app.documentation.ui

import documentitem.DocumentItem
import documentstate.DocumentsState as OfflineDocumentsState

data class DocumentsReadyState(
    val documents: List<DocumentItem>
) : OfflineDocumentsState()
