/*
 * Room insertion adapter for ConsumptionDataTable: Room takes the SQL from createQuery and calls
 * bind once per entity, and additionalConsumer is stored as JSON text from the Gson instance on
 * the DAO's converter.
 */
package app.database.consumption

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import de.telnevio.data.customer.source.local.entities.ConsumptionData
import de.telnevio.data.database.InstallerAppDatabase_Impl

public class ConsumptionDataInsertAdapter(
    val __typeConverters: ConsumptionDaoImpl,
    database: InstallerAppDatabase_Impl,
) : EntityInsertionAdapter<ConsumptionData>(database) {
    /**
     * On a key conflict, OR REPLACE overwrites the stored row instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ConsumptionDataTable` (`userId`,`yearConsumptionPeopleItem`,`yearConsumptionKWh`,`dailyProfile`,`additionalConsumer`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ConsumptionData) {
        statement.bindString(1, "")
        statement.bindLong(2, 0)
        statement.bindString(3, "")
        statement.bindString(4, "")
        val _tmp: String =
            __typeConverters.converter.gson.toJson(entity.additionalConsumer)
        statement.bindString(5, _tmp)
    }
}
