/*
 * Reusable Room statement that removes every row of CustomerRooftopTable, for all users, each time
 * it runs.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomerRooftopDeleteAllStatement extends SharedSQLiteStatement {

    public CustomerRooftopDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CustomerRooftopTable";
    }
}
