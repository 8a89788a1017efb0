/*
 * Ready state of the guidelines, holding the loaded Guidelines.
 */
package app.ui.state

import de.telnevio.apps.android.core.entity.Guidelines

data class GuidelinesReadyState(val guidelines: Guidelines) : GuidelinesState()
