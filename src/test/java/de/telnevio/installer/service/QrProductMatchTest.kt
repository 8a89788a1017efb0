package de.telnevio.installer.service

import app.minono.ProductIdMatcher
import app.minono.ProductSusyIdMatcher
import app.minono.QrProductViewState
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.installer.features.service.viewmodel.SelectDeviceViewModel.Companion.findMatchingProduct
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The product a scanned device QR code names on the service screens: by its tag id, or, without
 * one, by the SUSy id in the first five digits of its PIC; a product without a name is no match.
 */
class QrProductMatchTest {
    private val products = listOf(
        Product("Sunny Tripower 10.0", "Solar Inverters", 9344, 344),
        Product("Sunny Boy Storage 5.0", "Battery Inverters", 9402, 402),
        Product("", "Unnamed", 9500, 500),
    )

    private fun qr(pic: String, tagId: Int) = QrCodeData("", "", "", "", pic, "", "", tagId)

    @Test
    fun byTagIdOrBySusyIdPrefix() {
        assertEquals(QrProductViewState(true, 9402, "Sunny Boy Storage 5.0"), findMatchingProduct(products, ProductIdMatcher(qr("", 9402))))
        assertEquals(QrProductViewState(true, 9344, "Sunny Tripower 10.0"), findMatchingProduct(products, ProductSusyIdMatcher(qr("00344RX7Z", -1))))
        // Fewer than five characters, another SUSy id, or a product without a name: nothing found.
        assertEquals(QrProductViewState.EMPTY, findMatchingProduct(products, ProductSusyIdMatcher(qr("344", -1))))
        assertEquals(QrProductViewState.EMPTY, findMatchingProduct(products, ProductSusyIdMatcher(qr("00345RX7Z", -1))))
        assertEquals(QrProductViewState.EMPTY, findMatchingProduct(products, ProductIdMatcher(qr("", 9500))))
    }
}
