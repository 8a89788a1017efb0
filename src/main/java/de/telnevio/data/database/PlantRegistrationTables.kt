package de.telnevio.data.database

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomSQLiteQuery
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The plant registration's tables in the installer database (schema version 4), named as their
 * DAOs (de.telnevio.data.plant_registration.source.local.dao) query them: one row per user for each
 * contact kind (keyed by userId), the chosen devices keyed by an id that SQLite assigns to a device
 * stored with id 0 (Room's autoGenerate). Version 3 dropped the older Plant*Table tables; these take their place.
 * The columns are the entities' fields, in their order, as Room names them.
 */
internal object PlantRegistrationTables {

    class Table(val name: String, val key: String, val autoKey: Boolean, val columns: List<String>, val flags: Set<String>) {
        fun type(column: String) = if (column == key && autoKey || column in flags) "INTEGER" else "TEXT"
        val createSql: String = "CREATE TABLE IF NOT EXISTS `$name` (" + columns.joinToString(", ") {
            if (autoKey && it == key) "`$it` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" else "`$it` ${type(it)} NOT NULL"
        } + (if (autoKey) ")" else ", PRIMARY KEY(`$key`))")
        val insertSql: String = "INSERT OR REPLACE INTO `$name` (" + columns.joinToString(",") { "`$it`" } + ") VALUES (" +
            columns.joinToString(",") { if (autoKey && it == key) "nullif(?, 0)" else "?" } + ")"
        val expected: TableInfo
            get() = TableInfo(name, columns.associateWith { TableInfo.Column(it, type(it), true, if (it == key) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY) }, emptySet(), emptySet())
    }

    private val address = listOf("streetName", "streetNumber", "zip", "town", "countryName", "countryCode", "latitude", "longitude")
    private val person = listOf("title", "company", "lastName", "firstName") + address

    val installer = Table("PlantInstallerContactEntityDB", "userId", false,
        listOf("userId", "type", "isInstallerAccount", "taxId", "customerNumber") + person + listOf("phone", "mobileNumber", "email"), setOf("isInstallerAccount"))
    val owner = Table("PlantOwnerContactEntityDB", "userId", false, listOf("userId", "type") + person + listOf("email", "phone"), emptySet())
    val operator = Table("PlantOperatorContactEntityDB", "userId", false,
        listOf("userId", "type", "isInstallerAccount", "isOwnerAccount") + person + listOf("email", "phone"), setOf("isInstallerAccount", "isOwnerAccount"))
    val location = Table("PlantLocationContactEntityDB", "userId", false, listOf("userId", "type", "isBaseOwnerInfo") + address, setOf("isBaseOwnerInfo"))
    val devices = Table("PlantProductDevicesEntityDB", "id", true, listOf("id", "productId", "productName", "productDescription", "productFamily",
        "productBundleId", "productBundleName", "productSerialNumber", "confirmationId", "isNewDevice"), setOf("isNewDevice"))

    val all = listOf(installer, owner, operator, location, devices)

    @JvmStatic
    fun create(db: SupportSQLiteDatabase) = all.forEach { db.execSQL(it.createSql) }

    /** The schema check of these tables, as the generated check does for the others. */
    @JvmStatic
    fun validate(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in all) {
            val found = TableInfo.read(db, table.name)
            if (table.expected != found) {
                return RoomOpenHelper.ValidationResult(false, "${table.name}.\n Expected:\n${table.expected}\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column))
    fun Cursor.flag(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0

    /**
     * A table's statements as the generated DAOs run them: inserts (REPLACE) in a transaction, the
     * DAO's query with its one argument bound, deletes returning the rows removed.
     */
    class Rows<T>(private val db: RoomDatabase, private val table: Table, private val values: (T) -> List<Any>, private val read: (Cursor) -> T) {
        private val insertAdapter = object : EntityInsertionAdapter<T>(db) {
            override fun createQuery() = table.insertSql
            override fun bind(statement: SupportSQLiteStatement, entity: T) = values(entity).forEachIndexed { i, value ->
                when (value) {
                    is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                    is Int -> statement.bindLong(i + 1, value.toLong())
                    else -> statement.bindString(i + 1, value.toString())
                }
            }
        }

        fun insert(rows: Iterable<T>) {
            db.assertNotSuspendingTransaction()
            db.runInTransaction { insertAdapter.insert(rows) }
        }

        fun query(sql: String, vararg args: String): List<T> {
            db.assertNotSuspendingTransaction()
            val query = RoomSQLiteQuery.acquire(sql, args.size)
            args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
            try {
                return db.query(query).use { cursor -> generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList() }
            } finally {
                query.release()
            }
        }

        fun delete(sql: String, vararg args: String): Int {
            db.assertNotSuspendingTransaction()
            return db.runInTransaction<Int> {
                db.openHelper.writableDatabase.compileStatement(sql).use { statement ->
                    args.forEachIndexed { i, arg -> statement.bindString(i + 1, arg) }
                    statement.executeUpdateDelete()
                }
            }
        }
    }
}
