/*
 * Reusable Room statement that removes every row of CustomerContactTable;
 * CustomerContactDaoImpl.deleteAll acquires it, runs it and releases it inside a transaction.
 */
package app.database.consumption;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomerContactDeleteAllStatement extends SharedSQLiteStatement {

    public CustomerContactDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CustomerContactTable";
    }
}
