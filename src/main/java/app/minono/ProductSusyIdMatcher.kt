/*
 * Acts as a product predicate that matches on the numeric susy id read from the scanned picture
 * field.
 */
package app.minono

import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.qrscanner.model.QrCodeData

class ProductSusyIdMatcher(private val qrCodeData: QrCodeData) : Function1<Product, Boolean> {

    private
    fun Product.compareSusyId(): Boolean {
        val picture = qrCodeData.pic
        // Only the leading five characters are compared; shorter values never match
        val prefix = if (5 > picture.length) "" else picture.substring(0, 5)
        // For example, a picture of "12345XYZ" gives the prefix "12345", which matches a susy id
        // of 12345. A non-numeric prefix parses to null.
        return susyId == prefix.toIntOrNull()
    }

    override fun invoke(product: Product): Boolean = product.compareSusyId()
}
