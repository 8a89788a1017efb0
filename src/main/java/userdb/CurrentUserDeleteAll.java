/*
 * Supplies a shared statement, reused across calls, that removes every row from CurrentUserTable
 * when executed.
 */
package userdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CurrentUserDeleteAll extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CurrentUserTable";
    }

    public CurrentUserDeleteAll(RoomDatabase database) {
        super(database);
    }
}
