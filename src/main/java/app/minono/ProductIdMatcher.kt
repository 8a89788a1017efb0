/*
 * Acts as a product predicate that matches when the product id equals the scanned tag id.
 */
package app.minono

import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.qrscanner.model.QrCodeData

class ProductIdMatcher(private val qrCodeData: QrCodeData) : Function1<Product, Boolean> {

    override fun invoke(product: Product): Boolean = product.productId == qrCodeData.tagId
}
