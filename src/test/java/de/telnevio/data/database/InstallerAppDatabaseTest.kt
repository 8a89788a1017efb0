package de.telnevio.data.database

import app.database.consumption.CustomerRooftopDao
import app.offline.OfflineDocumentDao
import customer.data.CustomerRooftop
import de.telnevio.data.service.source.entities.OfflineDocument
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The installer database as the app's Koin modules provide it (SMAApplication starts them): rows
 * written through the DAOs come back by their keys.
 */
@RunWith(RobolectricTestRunner::class)
class InstallerAppDatabaseTest {

    @After fun tearDown() {
        GlobalContext.get().get<InstallerAppDatabase>().close()
        stopKoin()
    }

    /** Room refuses the main thread; the app's repositories call the DAOs from background threads. */
    private fun offMainThread(block: () -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        try { executor.submit(block).get() } finally { executor.shutdown() }
    }

    @Test
    fun rooftopsAndOfflineDocumentsRoundTrip() = offMainThread {
        val rooftops = GlobalContext.get().get<CustomerRooftopDao>()
        rooftops.insertAll(arrayListOf(
            CustomerRooftop(1, "customer-a", "30", "S", "40", "garage"),
            CustomerRooftop(2, "customer-a", "15", "E", "12", ""),
            CustomerRooftop(3, "customer-b", "45", "W", "20", "barn"),
        ))
        // A rooftop keyed by an existing entityId replaces the stored one.
        rooftops.insertAll(arrayListOf(CustomerRooftop(2, "customer-a", "20", "E", "12", "re-measured")))

        val ofA = rooftops.getAllByUserId("customer-a").sortedBy { it.entityId }
        assertEquals(listOf("garage", "re-measured"), ofA.map { it.comments })
        assertEquals("20", ofA[1].angle)
        // The user id is bound as a parameter, not spliced into the SQL.
        assertTrue(rooftops.getAllByUserId("customer-a' OR '1'='1").isEmpty())

        val documents = GlobalContext.get().get<OfflineDocumentDao>()
        documents.insert(OfflineDocument(7, "Inverter", "Manual", "/files/a.pdf", "https://docs/a.pdf", "1"))
        documents.insert(OfflineDocument(7, "Inverter", "Datasheet", "/files/b.pdf", "https://docs/b.pdf", "2"))
        documents.delete(OfflineDocument(7, "Inverter", "Manual", "", "https://docs/a.pdf", ""))
        val left = documents.all.map { it as OfflineDocument }
        assertEquals(listOf("Datasheet"), left.map { it.documentName })

        rooftops.deleteAll()
        assertTrue(rooftops.getAllByUserId("customer-b").isEmpty())
    }
}
