package de.telnevio.data.database

import app.database.consumption.CustomerRooftopDao
import app.offline.OfflineDocumentDao
import customer.data.CustomerRooftop
import de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao
import de.telnevio.data.plant_registration.source.local.entities.PlantOwnerContactEntityDB
import de.telnevio.data.service.source.entities.OfflineDocument
import java.util.concurrent.Executors
import de.telnevio.installer.SMAApplication
import org.junit.After
import org.robolectric.RuntimeEnvironment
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
        GlobalContext.getOrNull()?.get<InstallerAppDatabase>()?.close()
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

        val documents = GlobalContext.get().get<OfflineDocumentDao>()
        documents.insert(OfflineDocument(7, "Inverter", "Manual", "/files/a.pdf", "https://docs/a.pdf", "1"))
        documents.insert(OfflineDocument(7, "Inverter", "Datasheet", "/files/b.pdf", "https://docs/b.pdf", "2"))
        documents.delete(OfflineDocument(7, "Inverter", "Manual", "", "https://docs/a.pdf", ""))
        val left = documents.all.map { it as OfflineDocument }
        assertEquals(listOf("Datasheet"), left.map { it.documentName })
        // The data layer's Rx DAO reads the same table.
        val rxDocuments = GlobalContext.get().get<de.telnevio.data.service.source.local.dao.OfflineDocumentDao>()
        assertEquals(listOf("https://docs/b.pdf"), rxDocuments.getAll().blockingGet().map { it.url })

        rooftops.deleteAll()
        assertTrue(rooftops.getAllByUserId("customer-b").isEmpty())
    }

    /** The plant registration's contacts: one per user and kind, replaced, deleted per user. */
    @Test
    fun plantRegistrationContactsAreKeptPerUser() = offMainThread {
        val owners = GlobalContext.get().get<PlantOwnerContactDao>()
        fun owner(user: String, lastName: String) = PlantOwnerContactEntityDB(user, "Owner", "Mr", "", lastName, "Paul",
            "Lindenallee", "7", "34119", "Kassel", "Germany", "DE", "", "", "paul@example.org", "")
        owners.insertPlantOwnerContact(owner("jana", "Becker"))
        owners.insertPlantOwnerContact(owner("jana", "Bauer"))
        owners.insertPlantOwnerContact(owner("tom", "Schulz"))
        assertEquals("Bauer", owners.getPlantOwnerContacts("jana").blockingGet().lastName)

        assertEquals(1, owners.delete("jana").blockingGet())
        assertTrue(owners.getPlantOwnerContacts("jana").test().errors().single() is NoSuchElementException)
        assertEquals("Schulz", owners.getPlantOwnerContacts("tom").blockingGet().lastName)
    }

    /**
     * An installed app's version-2 file (with the plant registration tables that version 3 no
     * longer has) opens at version 4: its rows stay, the dropped tables are gone, and the plant
     * registration's tables of version 4 are there.
     */
    @Test
    fun versionTwoFileIsMigrated() = offMainThread {
        // The tables of version 3 as the app creates them; then its file is replaced by a version-2 one.
        val v3 = GlobalContext.get().get<InstallerAppDatabase>()
        val tables = v3.openHelper.writableDatabase.query("SELECT sql FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table') AND name NOT LIKE '%EntityDB' AND name NOT LIKE 'sqlite_%'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        v3.close()
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        app.deleteDatabase("InstallerAppDB")
        app.openOrCreateDatabase("InstallerAppDB", 0, null).use { v2 ->
            tables.forEach { v2.execSQL(it) }
            listOf("PlantInstallerContactTable", "PlantLocationContactTable", "PlantOperatorContactTable", "PlantOwnerContactTable", "PlantRegistrationDevicesTable")
                .forEach { v2.execSQL("CREATE TABLE `$it` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))") }
            v2.execSQL("INSERT INTO CustomerRooftopTable (entityId, userId, angle, direction, space, comments) VALUES (?, ?, ?, ?, ?, ?)", arrayOf(4, "customer-c", "35", "S", "30", "kept"))
            v2.version = 2
        }

        // The app starts again (its Application starts Koin) on the version-2 file.
        (app as SMAApplication).onCreate()
        val rooftops = GlobalContext.get().get<CustomerRooftopDao>().getAllByUserId("customer-c")
        assertEquals(listOf("kept"), rooftops.map { it.comments })
        val db = GlobalContext.get().get<InstallerAppDatabase>().openHelper.readableDatabase
        assertEquals(4, db.version)
        db.query("SELECT name FROM sqlite_master WHERE name LIKE 'Plant%Table'").use { assertEquals(0, it.count) }
        db.query("SELECT name FROM sqlite_master WHERE name LIKE 'Plant%EntityDB'").use { assertEquals(5, it.count) }
    }
}
