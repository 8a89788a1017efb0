/*
 * Ready state of the error screen, holding the product errors to list.
 */
package app.failure.view

import de.telnevio.apps.android.core.entity.ProductError

data class ErrorsReadyState(val errorsList: List<ProductError>) : ErrorsState()
