/*
 * Reusable Room statement that removes every row of CustomerPlantLocationTable;
 * CustomerPlantLocationDaoImpl.deleteAll acquires it, runs it and releases it inside a
 * transaction.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomerPlantLocationDeleteAllStatement extends SharedSQLiteStatement {

    public CustomerPlantLocationDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CustomerPlantLocationTable";
    }
}
