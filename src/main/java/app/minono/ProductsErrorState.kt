/*
 * Failed result of loading products, carrying the message to show.
 */
package app.minono

data class ProductsErrorState(val message: String) : ProductsState()
