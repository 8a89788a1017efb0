/*
 * Error state subclass of BaseErrorState holding a single message string.
 */
package app.ui.model

import base.BaseErrorState

data class UnspecifiedErrorState(
    val message: String
): BaseErrorState()
