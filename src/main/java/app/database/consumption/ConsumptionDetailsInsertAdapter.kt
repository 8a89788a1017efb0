/*
 * Room insertion adapter that writes ConsumptionRequest entities into ConsumptionDetailsTable,
 * binding the seven placeholders of createQuery by 1-based position and storing the additional
 * consumers list as a JSON string.
 */
package app.database.consumption

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import customer.data.AdditionalConsumerListType
import customer.data.ConsumptionRequest
import de.telnevio.data.database.InstallerAppDatabase_Impl

public class ConsumptionDetailsInsertAdapter(
    val __typeConverters: ConsumptionDaoImpl,
    database: InstallerAppDatabase_Impl,
) : EntityInsertionAdapter<ConsumptionRequest>(database) {
    /**
     * OR REPLACE overwrites an existing row with the same key instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ConsumptionDetailsTable` (`userId`,`consumptionProfileId`,`additionalConsumers`,`annualConsumption`,`electricityTariff`,`feedInTariff`,`selfConsumptionTariff`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ConsumptionRequest) {
        statement.bindString(1, entity.userId)
        statement.bindString(2, entity.consumptionProfileId)
        // The explicit Type from AdditionalConsumerListType makes Gson serialize by that declared
        // list type rather than by the runtime class of the value.
        val _tmp: String =
            __typeConverters.converter.gson.toJson(entity.additionalConsumers,
                AdditionalConsumerListType().getType())
        statement.bindString(3, _tmp)
        statement.bindDouble(4, entity.yearConsumptionPeopleItem)
        statement.bindDouble(5, entity.yearConsumptionKWh)
        statement.bindDouble(6, entity.dailyProfileLow)
        statement.bindDouble(7, entity.dailyProfileHigh)
    }
}
