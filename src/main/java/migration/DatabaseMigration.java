/*
 * Base for schema migrations: subclasses apply their changes in migrate, and the constructor
 * records the version pair, start first and end second.
 */
package migration;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.JvmField;

public abstract class DatabaseMigration {
    @JvmField
    public final int endVersion;
    @JvmField
    public final int startVersion;

    public abstract void migrate(FrameworkSQLiteDatabase database);

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
