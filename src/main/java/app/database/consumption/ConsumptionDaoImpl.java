/*
 * Stores and reads consumption entries through the Room database passed to the constructor. insert
 * binds the entity into the shared statement of ConsumptionDetailsInsertAdapter and runs it in a
 * transaction, then returns the new row id. getByUserId runs a parameterised SELECT and maps the
 * first matching row to a ConsumptionRequest. It decodes the additional consumers from a JSON text
 * column with the class's JsonParser. Both methods first call assertNotSuspendingTransaction,
 * which lets Room reject a blocking call made during a suspending transaction.
 */
package app.database.consumption;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import customer.data.ConsumerListTypeToken;
import customer.data.ConsumptionRequest;
import customer.data.JsonParser;

import de.telnevio.data.database.InstallerAppDatabase_Impl;

import java.util.List;

public final class ConsumptionDaoImpl implements ConsumptionDao {
    /**
     * Holds the Gson instance that turns the stored additionalConsumers JSON text back into a
     * list.
     */
    public final JsonParser converter = new JsonParser();

    public final InstallerAppDatabase_Impl database;
    public final ConsumptionDetailsInsertAdapter insertAdapter;

    public ConsumptionDaoImpl(InstallerAppDatabase_Impl installerAppDatabase_Impl) {
        this.database = installerAppDatabase_Impl;
        // The insertion adapter is given this DAO as well as the database and is kept for insert.
        this.insertAdapter = new ConsumptionDetailsInsertAdapter(this, installerAppDatabase_Impl);
        new ConsumptionDataInsertAdapter(this, installerAppDatabase_Impl);
        new ConsumptionDeleteAllStatement(installerAppDatabase_Impl);
    }

    @Override
    public final java.lang.Long insert(ConsumptionRequest consumptionRequest) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, so a failure before setTransactionSuccessful is
        // rolled back when endTransaction runs in the finally block.
        db.beginTransaction();
        Long rowId;
        try {
            ConsumptionDetailsInsertAdapter consumptionDetailsInsertAdapter = this.insertAdapter;
            // acquire hands out the adapter's shared compiled statement; it is released in the
            // finally below even if binding or executing throws, so later inserts can reuse it.
            androidx.sqlite.db.SupportSQLiteStatement insertionAdapterStatement = consumptionDetailsInsertAdapter.acquire();
            try {
                consumptionDetailsInsertAdapter.bind(insertionAdapterStatement, consumptionRequest);
                // executeInsert gives the SQLite row id of the new row, boxed to match the
                // interface.
                rowId = Long.valueOf(insertionAdapterStatement.executeInsert());
            } finally {
                consumptionDetailsInsertAdapter.release(insertionAdapterStatement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    @Override
    public final ConsumptionRequest getByUserId(String userId) {
        // Pooled query with one bind argument; release in the finally block returns it to the
        // pool.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ConsumptionDetailsTable WHERE userId == ?", 1);
        statement.bindString(1, userId);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor dbResult = db.query(statement);
        try {
            // Columns are looked up by name, so their order in the table does not matter, but a
            // missing column throws before any row is read.
            int userId_index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "userId");
            int consumptionProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "consumptionProfileId");
            int additionalConsumers = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "additionalConsumers");
            int annualConsumption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "annualConsumption");
            int electricityTariff = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "electricityTariff");
            int feedInTariff = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "feedInTariff");
            int selfConsumptionTariff = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dbResult, "selfConsumptionTariff");

            ConsumptionRequest consumptionRequest = null;
            // Only the first row is read; when no row matches the user id the method returns null.
            if (dbResult.moveToFirst()) {
                String rUserId = dbResult.getString(userId_index);
                String rConsumptionProfileId = dbResult.getString(consumptionProfileId);
                String rAdditionalConsumers = dbResult.getString(additionalConsumers);
                JsonParser jsonParser = this.converter;
                // Calling getClass here only forces a NullPointerException if the converter, or
                // below its Gson, is null.
                jsonParser.getClass();
                List additionalConsumersList = null;
                if (rAdditionalConsumers != null) {
                    Gson gson = jsonParser.gson;
                    gson.getClass();
                    // ConsumerListTypeToken supplies the list type that Gson decodes the JSON text
                    // into.
                    additionalConsumersList = gson.fromJson(rAdditionalConsumers, new ConsumerListTypeToken().getType());
                }
                // A NULL column, or JSON that decodes to null, leaves the list null, so the read
                // fails with IllegalStateException instead of returning an entry without
                // consumers.
                if (additionalConsumersList == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<de.telnevio.domain.customer.entity.PlanningProjectConsumer>', but it was NULL.");
                }
                double rAnnualConsumption = dbResult.getDouble(annualConsumption);
                double rElectricityTariff = dbResult.getDouble(electricityTariff);
                double rFeedInTariff = dbResult.getDouble(feedInTariff);
                double rSelfConsumptionTariff = dbResult.getDouble(selfConsumptionTariff);
                consumptionRequest = new ConsumptionRequest(
                        rAnnualConsumption,
                        rElectricityTariff,
                        rFeedInTariff,
                        rSelfConsumptionTariff,
                        rUserId,
                        rConsumptionProfileId,
                        additionalConsumersList
                );
            }
            return consumptionRequest;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // exception path.
            dbResult.close();
            statement.release();
        }
    }
}
