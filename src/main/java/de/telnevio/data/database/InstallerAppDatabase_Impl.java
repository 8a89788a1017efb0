/*
 * Defines the Room database named InstallerAppDB at schema version 4 and hands out one shared DAO
 * object per table group. createOpenHelper wires a RoomOpenHelper delegate whose hooks create the
 * tables, drop them on destructive migration, compare each table's real layout with the expected
 * one, and record the opened handle for the invalidation tracker. The same thirteen table names
 * appear in dropAllTables, clearAllTables and createInvalidationTracker, so a table added to the
 * schema must be added to each of those lists as well as to createAllTables and onValidateSchema.
 * Each DAO getter builds its instance on first call under the database object's monitor and
 * returns the stored instance afterwards.
 */
package de.telnevio.data.database;

import userdb.CurrentUserDao;
import userdb.CurrentUserDao_Impl;

import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.app.Application;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.database.consumption.ConsumptionDao;
import app.database.consumption.ConsumptionDaoImpl;
import app.database.consumption.CustomerContactDao;
import app.database.consumption.CustomerContactDaoImpl;
import app.database.consumption.CustomerImagesDao;
import app.database.consumption.CustomerImagesDaoImpl;
import app.database.consumption.CustomerPlantLocationDao;
import app.database.consumption.CustomerPlantLocationDaoImpl;
import app.database.consumption.CustomerRooftopDao;
import customerdb.CustomerRooftopDaoImpl;
import app.offline.OfflineDocumentDao;
import app.offline.OfflineDocumentDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO this class returns is constructed with this database instance as its argument, so all
 * of them work against the helper created by createOpenHelper.
 */
public final class InstallerAppDatabase_Impl extends InstallerAppDatabase {
    /**
     * These fields cache the DAO getters' results, and null means not yet built. volatile lets a
     * thread on the unlocked fast path see an instance another thread stored under the lock.
     */
    public volatile CurrentUserDao_Impl currentUserDao;
    public volatile CustomerContactDaoImpl customerContactDao;
    public volatile ConsumptionDaoImpl consumptionDao;
    public volatile CustomerPlantLocationDaoImpl customerPlantLocationDao;
    public volatile CustomerRooftopDaoImpl customerRooftopDao;
    public volatile CustomerImagesDaoImpl customerImagesDao;
    public volatile OfflineDocumentDaoImpl offlineDocumentDao;
    /**
     * The plant registration fields are volatile too, although their getters only touch them
     * inside synchronized methods.
     */
    public volatile de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao_Impl plantInstallerContactDao;
    public volatile de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao_Impl plantOwnerContactDao;
    public volatile de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao_Impl plantOperatorContactDao;
    public volatile de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao_Impl plantLocationContactDao;
    public volatile de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao_Impl plantProductDevicesDao;

    /**
     * Room calls this once while building the database. The returned helper decides on each open
     * whether to create, migrate or only validate the file.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Delegate(4) fixes the schema version. The two identical hash strings at the end are the
        // identity and legacy hashes that RoomOpenHelper compares with the value stored in
        // room_master_table, so they must equal the hash that createAllTables writes.
        androidx.room.RoomOpenHelper callback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(4) {
            // Schema version 4: the tables after MIGRATION_1_2, MIGRATION_2_3 and MIGRATION_3_4. Removes every
            // table when a destructive migration replaces the schema.
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // These are the same thirteen names, in the same order, used by clearAllTables and
                // the invalidation tracker. IF EXISTS lets the loop run on a file where some of
                // the tables were never created.
                for (String table : new String[] {"CurrentUserTable", "CustomerContactTable", "CustomerPlantLocationTable", "ConsumptionDataTable", "ConsumptionDetailsTable", "CustomerRooftopTable", "CustomerImagesTable", "OfflineDocument", "PlantInstallerContactEntityDB", "PlantOwnerContactEntityDB", "PlantOperatorContactEntityDB", "PlantLocationContactEntityDB", "PlantProductDevicesEntityDB"}) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // The field is read once into a local so that the null check and the loop use the
                // same list. A null list means there is no callback to notify.
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback c : callbacks) {
                        // Callbacks are told about the destructive migration only after the drops,
                        // so they see the file with these tables already gone.
                        c.onDestructiveMigration(db);
                    }
                }
            }

            // Runs after a new file has had its tables created. It does nothing except forward the
            // event to the registered callbacks.
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback c : callbacks) {
                        c.onCreate(db);
                    }
                }
            }

            // Keeps the open database and starts the invalidation tracker on it.
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The handle is stored before tracking starts and before the user callbacks run,
                // so code in an onOpen callback can already reach the database through this
                // instance.
                mDatabase = db;
                // Starts change tracking on this connection for the tables named in
                // createInvalidationTracker.
                internalInitInvalidationTracker(db);
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback c : callbacks) {
                        c.onOpen(db);
                    }
                }
            }
            // Creates all tables and stores the schema identity hash.
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes each statement harmless if its table is already present.
                // Every column in these eight tables is NOT NULL, which onValidateSchema mirrors
                // by passing notNull true.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentUserTable` (`culture` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `title` TEXT NOT NULL, `userId` TEXT NOT NULL, `city` TEXT NOT NULL, `countryName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `street` TEXT NOT NULL, `streetNo` TEXT NOT NULL, `zipCode` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerContactTable` (`userId` TEXT NOT NULL, `title` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `street_name` TEXT NOT NULL, `street_number` TEXT NOT NULL, `zip` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `countryName` TEXT NOT NULL, `country_code` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `Email` TEXT NOT NULL, `phone` TEXT NOT NULL, `agreement` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerPlantLocationTable` (`userId` TEXT NOT NULL, `street_name` TEXT NOT NULL, `street_number` TEXT NOT NULL, `zip` TEXT NOT NULL, `town` TEXT NOT NULL, `state` TEXT NOT NULL, `countryName` TEXT NOT NULL, `country_code` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `as_owner_info` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsumptionDataTable` (`userId` TEXT NOT NULL, `yearConsumptionPeopleItem` INTEGER NOT NULL, `yearConsumptionKWh` TEXT NOT NULL, `dailyProfile` TEXT NOT NULL, `additionalConsumer` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConsumptionDetailsTable` (`userId` TEXT NOT NULL, `consumptionProfileId` TEXT NOT NULL, `additionalConsumers` TEXT NOT NULL, `annualConsumption` REAL NOT NULL, `electricityTariff` REAL NOT NULL, `feedInTariff` REAL NOT NULL, `selfConsumptionTariff` REAL NOT NULL, PRIMARY KEY(`userId`))");
                // This table is keyed on entityId rather than userId, so one userId can appear on
                // several rooftop rows, while the user, contact, location and consumption tables
                // hold one row per userId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerRooftopTable` (`entityId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `angle` TEXT NOT NULL, `direction` TEXT NOT NULL, `space` TEXT NOT NULL, `comments` TEXT NOT NULL, PRIMARY KEY(`entityId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerImagesTable` (`id` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key is composite: one product_id can have several documents as long as their
                // urls differ, and inserting a repeated (product_id, url) pair conflicts with the
                // existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDocument` (`product_id` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `document_name` TEXT NOT NULL, `local_path` TEXT NOT NULL, `url` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`product_id`, `url`))");
                // The plant registration tables are created by a helper, after the eight tables
                // above and before the master row is written.
                PlantRegistrationTables.create(db);
                // Room keeps the schema identity in this table, and it is created in the same pass
                // as the app tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // On later opens this stored hash is compared with the strings given to
                // RoomOpenHelper. INSERT OR REPLACE on the fixed id keeps a single row even if
                // this method runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4fdd30525b5319dab271d9200808200')");
            }

            // Compares each table found in the database with the expected schema.
            public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each block builds the expected TableInfo, reads the live one and compares the
                // two. The initial map capacity equals that table's column count, 12 here and 16
                // for the contact table. The first mismatch returns false with a message naming
                // the table, its entity class and both layouts, and tables after it are not
                // checked.
                HashMap currentUserColumns = new HashMap(12);
                // The Column arguments are name, declared type, notNull, position in the primary
                // key (0 means not a key column), default value (none) and a created-from marker.
                // Here culture is a non-null TEXT column outside the key.
                currentUserColumns.put("culture", new androidx.room.util.TableInfo.Column("culture", "TEXT", true, 0, null, 1));
                currentUserColumns.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0, null, 1));
                currentUserColumns.put("firstName", new androidx.room.util.TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                currentUserColumns.put("lastName", new androidx.room.util.TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                currentUserColumns.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                // Key position 1 makes userId the only key column, matching PRIMARY KEY(`userId`)
                // in createAllTables.
                currentUserColumns.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                currentUserColumns.put("city", new androidx.room.util.TableInfo.Column("city", "TEXT", true, 0, null, 1));
                currentUserColumns.put("countryName", new androidx.room.util.TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
                currentUserColumns.put("phoneNumber", new androidx.room.util.TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                currentUserColumns.put("street", new androidx.room.util.TableInfo.Column("street", "TEXT", true, 0, null, 1));
                currentUserColumns.put("streetNo", new androidx.room.util.TableInfo.Column("streetNo", "TEXT", true, 0, null, 1));
                currentUserColumns.put("zipCode", new androidx.room.util.TableInfo.Column("zipCode", "TEXT", true, 0, null, 1));
                // The empty sets mean the expected table declares no foreign keys and no indices.
                HashSet currentUserForeignKeys = new HashSet(0);
                HashSet currentUserIndices = new HashSet(0);
                androidx.room.util.TableInfo currentUserExpected = new androidx.room.util.TableInfo("CurrentUserTable", currentUserColumns, currentUserForeignKeys, currentUserIndices);
                // Reads the columns, keys and indices the table actually has in the open file.
                androidx.room.util.TableInfo currentUserFound = androidx.room.util.TableInfo.read(db, "CurrentUserTable");
                if (!currentUserExpected.equals(currentUserFound)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "CurrentUserTable(de.telnevio.data.user.login.source.local.database.entities.CurrentUserEntityDB).\n Expected:\n" + currentUserExpected + "\n" + " Found:\n" + currentUserFound);
                } else {
                    // Reached only when CurrentUserTable matched. The contact table's agreement
                    // column is the one INTEGER among its sixteen columns.
                    HashMap contactColumns = new HashMap(16);
                    contactColumns.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                    contactColumns.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                    contactColumns.put("lastName", new androidx.room.util.TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                    contactColumns.put("firstName", new androidx.room.util.TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                    contactColumns.put("street_name", new androidx.room.util.TableInfo.Column("street_name", "TEXT", true, 0, null, 1));
                    contactColumns.put("street_number", new androidx.room.util.TableInfo.Column("street_number", "TEXT", true, 0, null, 1));
                    contactColumns.put("zip", new androidx.room.util.TableInfo.Column("zip", "TEXT", true, 0, null, 1));
                    contactColumns.put("town", new androidx.room.util.TableInfo.Column("town", "TEXT", true, 0, null, 1));
                    contactColumns.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", true, 0, null, 1));
                    contactColumns.put("countryName", new androidx.room.util.TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
                    contactColumns.put("country_code", new androidx.room.util.TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
                    contactColumns.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                    contactColumns.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                    contactColumns.put("Email", new androidx.room.util.TableInfo.Column("Email", "TEXT", true, 0, null, 1));
                    contactColumns.put("phone", new androidx.room.util.TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                    contactColumns.put("agreement", new androidx.room.util.TableInfo.Column("agreement", "INTEGER", true, 0, null, 1));
                    HashSet contactForeignKeys = new HashSet(0);
                    HashSet contactIndices = new HashSet(0);
                    androidx.room.util.TableInfo contactExpected = new androidx.room.util.TableInfo("CustomerContactTable", contactColumns, contactForeignKeys, contactIndices);
                    androidx.room.util.TableInfo contactFound = androidx.room.util.TableInfo.read(db, "CustomerContactTable");
                    if (!contactExpected.equals(contactFound)) {
                        return new androidx.room.RoomOpenHelper.ValidationResult(false, "CustomerContactTable(de.telnevio.data.customer.source.local.entities.CustomerContact).\n Expected:\n" + contactExpected + "\n" + " Found:\n" + contactFound);
                    } else {
                        // The plant location table repeats the contact table's address columns
                        // under the same names, but has no person fields, and its flag column is
                        // as_owner_info.
                        HashMap plantLocationColumns = new HashMap(11);
                        plantLocationColumns.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                        plantLocationColumns.put("street_name", new androidx.room.util.TableInfo.Column("street_name", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("street_number", new androidx.room.util.TableInfo.Column("street_number", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("zip", new androidx.room.util.TableInfo.Column("zip", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("town", new androidx.room.util.TableInfo.Column("town", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("countryName", new androidx.room.util.TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("country_code", new androidx.room.util.TableInfo.Column("country_code", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                        plantLocationColumns.put("as_owner_info", new androidx.room.util.TableInfo.Column("as_owner_info", "INTEGER", true, 0, null, 1));
                        HashSet plantLocationForeignKeys = new HashSet(0);
                        HashSet plantLocationIndices = new HashSet(0);
                        androidx.room.util.TableInfo plantLocationExpected = new androidx.room.util.TableInfo("CustomerPlantLocationTable", plantLocationColumns, plantLocationForeignKeys, plantLocationIndices);
                        androidx.room.util.TableInfo plantLocationFound = androidx.room.util.TableInfo.read(db, "CustomerPlantLocationTable");
                        if (!plantLocationExpected.equals(plantLocationFound)) {
                            return new androidx.room.RoomOpenHelper.ValidationResult(false, "CustomerPlantLocationTable(de.telnevio.data.customer.source.local.entities.CustomerPlantLocation).\n Expected:\n" + plantLocationExpected + "\n" + " Found:\n" + plantLocationFound);
                        } else {
                            // yearConsumptionKWh is expected as TEXT here, while the figures in
                            // ConsumptionDetailsTable below are REAL. The declared types must
                            // agree with createAllTables for the comparison to pass.
                            HashMap consumptionDataColumns = new HashMap(5);
                            consumptionDataColumns.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                            consumptionDataColumns.put("yearConsumptionPeopleItem", new androidx.room.util.TableInfo.Column("yearConsumptionPeopleItem", "INTEGER", true, 0, null, 1));
                            consumptionDataColumns.put("yearConsumptionKWh", new androidx.room.util.TableInfo.Column("yearConsumptionKWh", "TEXT", true, 0, null, 1));
                            consumptionDataColumns.put("dailyProfile", new androidx.room.util.TableInfo.Column("dailyProfile", "TEXT", true, 0, null, 1));
                            consumptionDataColumns.put("additionalConsumer", new androidx.room.util.TableInfo.Column("additionalConsumer", "TEXT", true, 0, null, 1));
                            HashSet consumptionDataForeignKeys = new HashSet(0);
                            HashSet consumptionDataIndices = new HashSet(0);
                            androidx.room.util.TableInfo consumptionDataExpected = new androidx.room.util.TableInfo("ConsumptionDataTable", consumptionDataColumns, consumptionDataForeignKeys, consumptionDataIndices);
                            androidx.room.util.TableInfo consumptionDataFound = androidx.room.util.TableInfo.read(db, "ConsumptionDataTable");
                            if (!consumptionDataExpected.equals(consumptionDataFound)) {
                                return new androidx.room.RoomOpenHelper.ValidationResult(false, "ConsumptionDataTable(de.telnevio.data.customer.source.local.entities.ConsumptionData).\n Expected:\n" + consumptionDataExpected + "\n" + " Found:\n" + consumptionDataFound);
                            } else {
                                HashMap consumptionDetailsColumns = new HashMap(7);
                                consumptionDetailsColumns.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                                consumptionDetailsColumns.put("consumptionProfileId", new androidx.room.util.TableInfo.Column("consumptionProfileId", "TEXT", true, 0, null, 1));
                                consumptionDetailsColumns.put("additionalConsumers", new androidx.room.util.TableInfo.Column("additionalConsumers", "TEXT", true, 0, null, 1));
                                consumptionDetailsColumns.put("annualConsumption", new androidx.room.util.TableInfo.Column("annualConsumption", "REAL", true, 0, null, 1));
                                consumptionDetailsColumns.put("electricityTariff", new androidx.room.util.TableInfo.Column("electricityTariff", "REAL", true, 0, null, 1));
                                consumptionDetailsColumns.put("feedInTariff", new androidx.room.util.TableInfo.Column("feedInTariff", "REAL", true, 0, null, 1));
                                consumptionDetailsColumns.put("selfConsumptionTariff", new androidx.room.util.TableInfo.Column("selfConsumptionTariff", "REAL", true, 0, null, 1));
                                HashSet consumptionDetailsForeignKeys = new HashSet(0);
                                HashSet consumptionDetailsIndices = new HashSet(0);
                                androidx.room.util.TableInfo consumptionDetailsExpected = new androidx.room.util.TableInfo("ConsumptionDetailsTable", consumptionDetailsColumns, consumptionDetailsForeignKeys, consumptionDetailsIndices);
                                androidx.room.util.TableInfo consumptionDetailsFound = androidx.room.util.TableInfo.read(db, "ConsumptionDetailsTable");
                                if (!consumptionDetailsExpected.equals(consumptionDetailsFound)) {
                                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "ConsumptionDetailsTable(de.telnevio.data.customer.source.local.entities.ConsumptionDetailsDBEntity).\n Expected:\n" + consumptionDetailsExpected + "\n" + " Found:\n" + consumptionDetailsFound);
                                } else {
                                    // userId gets key position 0 here because only entityId is the
                                    // key, in contrast to the tables above.
                                    HashMap rooftopColumns = new HashMap(6);
                                    rooftopColumns.put("entityId", new androidx.room.util.TableInfo.Column("entityId", "INTEGER", true, 1, null, 1));
                                    rooftopColumns.put("userId", new androidx.room.util.TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                                    rooftopColumns.put("angle", new androidx.room.util.TableInfo.Column("angle", "TEXT", true, 0, null, 1));
                                    rooftopColumns.put("direction", new androidx.room.util.TableInfo.Column("direction", "TEXT", true, 0, null, 1));
                                    rooftopColumns.put("space", new androidx.room.util.TableInfo.Column("space", "TEXT", true, 0, null, 1));
                                    rooftopColumns.put("comments", new androidx.room.util.TableInfo.Column("comments", "TEXT", true, 0, null, 1));
                                    HashSet rooftopForeignKeys = new HashSet(0);
                                    HashSet rooftopIndices = new HashSet(0);
                                    androidx.room.util.TableInfo rooftopExpected = new androidx.room.util.TableInfo("CustomerRooftopTable", rooftopColumns, rooftopForeignKeys, rooftopIndices);
                                    androidx.room.util.TableInfo rooftopFound = androidx.room.util.TableInfo.read(db, "CustomerRooftopTable");
                                    if (!rooftopExpected.equals(rooftopFound)) {
                                        return new androidx.room.RoomOpenHelper.ValidationResult(false, "CustomerRooftopTable(de.telnevio.data.customer.source.local.entities.CustomerRooftop).\n Expected:\n" + rooftopExpected + "\n" + " Found:\n" + rooftopFound);
                                    } else {
                                        // The images table has two columns, and the TEXT id is the
                                        // whole key.
                                        HashMap imagesColumns = new HashMap(2);
                                        imagesColumns.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                        imagesColumns.put("uri", new androidx.room.util.TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                                        HashSet imagesForeignKeys = new HashSet(0);
                                        HashSet imagesIndices = new HashSet(0);
                                        androidx.room.util.TableInfo imagesExpected = new androidx.room.util.TableInfo("CustomerImagesTable", imagesColumns, imagesForeignKeys, imagesIndices);
                                        androidx.room.util.TableInfo imagesFound = androidx.room.util.TableInfo.read(db, "CustomerImagesTable");
                                        if (!imagesExpected.equals(imagesFound)) {
                                            return new androidx.room.RoomOpenHelper.ValidationResult(false, "CustomerImagesTable(de.telnevio.data.customer.source.local.entities.CustomerImage).\n Expected:\n" + imagesExpected + "\n" + " Found:\n" + imagesFound);
                                        } else {
                                            HashMap documentColumns = new HashMap(6);
                                            documentColumns.put("product_id", new androidx.room.util.TableInfo.Column("product_id", "INTEGER", true, 1, null, 1));
                                            documentColumns.put("product_name", new androidx.room.util.TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                                            documentColumns.put("document_name", new androidx.room.util.TableInfo.Column("document_name", "TEXT", true, 0, null, 1));
                                            documentColumns.put("local_path", new androidx.room.util.TableInfo.Column("local_path", "TEXT", true, 0, null, 1));
                                            // url takes key position 2 after product_id's 1,
                                            // following the column order of PRIMARY
                                            // KEY(`product_id`, `url`) in createAllTables.
                                            documentColumns.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 2, null, 1));
                                            documentColumns.put("version", new androidx.room.util.TableInfo.Column("version", "TEXT", true, 0, null, 1));
                                            HashSet documentForeignKeys = new HashSet(0);
                                            HashSet documentIndices = new HashSet(0);
                                            androidx.room.util.TableInfo documentExpected = new androidx.room.util.TableInfo("OfflineDocument", documentColumns, documentForeignKeys, documentIndices);
                                            androidx.room.util.TableInfo documentFound = androidx.room.util.TableInfo.read(db, "OfflineDocument");
                                            if (!documentExpected.equals(documentFound)) {
                                                return new androidx.room.RoomOpenHelper.ValidationResult(false, "OfflineDocument(de.telnevio.data.service.source.entities.OfflineDocument).\n Expected:\n" + documentExpected + "\n" + " Found:\n" + documentFound);
                                            } else {
                                                // The null message with true is returned only after the
                                                // eight tables above have passed; the plant registration tables come last.
                                                return PlantRegistrationTables.validate(db);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "c4fdd30525b5319dab271d9200808200", "c4fdd30525b5319dab271d9200808200");
        // The file is opened through the configuration's context.
        android.content.Context application = configuration.context;
        // InstallerAppDB is the database file name. Passing the RoomOpenHelper as callback routes
        // every create, upgrade and open of the file through the delegate above.
        return new FrameworkSQLiteOpenHelper(application, "InstallerAppDB", callback);
    }

    // Empties every table in one transaction, then compacts the file.
    @Override
    public final void clearAllTables() {
        // Room's main-thread check runs first, before any table is touched.
        assertNotMainThread();
        // If no connection exists yet, getting the writable database opens the file, which can run
        // the delegate's create or migration hooks.
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // This is the database's own transaction wrapper rather than db.beginTransaction, so
            // Room's change tracking sees the deletes when the transaction ends.
            beginTransaction();
            // DELETE has no IF EXISTS. If a listed table is absent the statement throws,
            // setTransactionSuccessful is skipped, and endTransaction rolls back the deletes
            // already done.
            for (String table : new String[] {"CurrentUserTable", "CustomerContactTable", "CustomerPlantLocationTable", "ConsumptionDataTable", "ConsumptionDetailsTable", "CustomerRooftopTable", "CustomerImagesTable", "OfflineDocument", "PlantInstallerContactEntityDB", "PlantOwnerContactEntityDB", "PlantOperatorContactEntityDB", "PlantLocationContactEntityDB", "PlantProductDevicesEntityDB"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Reached only after all thirteen deletes succeed. Without this call, endTransaction
            // would roll all of them back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so it also happens after a failed delete. A full WAL checkpoint
            // moves logged pages into the main file before compaction, and the cursor is closed at
            // once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so the compaction is skipped when this
            // call sits inside an outer transaction that is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only the thirteen named tables are tracked.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These names must match the table names in createAllTables, because observers are matched
        // against this list.
        return new InvalidationTracker(this, shadowTables, viewTables, "CurrentUserTable", "CustomerContactTable", "CustomerPlantLocationTable", "ConsumptionDataTable", "ConsumptionDetailsTable", "CustomerRooftopTable", "CustomerImagesTable", "OfflineDocument", "PlantInstallerContactEntityDB", "PlantOwnerContactEntityDB", "PlantOperatorContactEntityDB", "PlantLocationContactEntityDB", "PlantProductDevicesEntityDB");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each listed DAO interface maps to an empty list, meaning that DAO asks for no type
        // converter instance. The raw map is returned as the typed result.
        HashMap converters = new HashMap();
        converters.put(CustomerContactDao.class, Collections.emptyList());
        converters.put(CustomerPlantLocationDao.class, Collections.emptyList());
        converters.put(ConsumptionDao.class, Collections.emptyList());
        converters.put(CustomerRooftopDao.class, Collections.emptyList());
        converters.put(CustomerImagesDao.class, Collections.emptyList());
        converters.put(CurrentUserDao.class, Collections.emptyList());
        converters.put(OfflineDocumentDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A new empty set: the database declares no auto-migration specs.
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> specs) {
        // Returns a new empty list, so no automatic migration is produced, and the specs argument
        // is not read.
        return new ArrayList<>();
    }

    @Override
    public final CurrentUserDao currentUserDao() {
        // Fast path without locking once the DAO exists, through a single read of the volatile
        // field.
        if (this.currentUserDao != null) {
            return this.currentUserDao;
        } else {
            // Locks the database object, the same monitor that the synchronized plant getters use,
            // so two threads cannot each build an instance.
            synchronized(this) {
                // The second check inside the lock lets a thread that waited here find the
                // instance another thread has just stored, instead of building a second one.
                if (this.currentUserDao == null) {
                    this.currentUserDao = new CurrentUserDao_Impl(this);
                }

                // Returning inside the lock yields the instance stored in this block or the one
                // found there.
                return this.currentUserDao;
            }
        }
    }

    @Override
    public final ConsumptionDao consumptionDao() {
        // Same double-checked creation as currentUserDao, giving one ConsumptionDaoImpl per
        // database instance.
        if (this.consumptionDao != null) {
            return this.consumptionDao;
        } else {
            synchronized(this) {
                if (this.consumptionDao == null) {
                    this.consumptionDao = new ConsumptionDaoImpl(this);
                }

                return this.consumptionDao;
            }
        }
    }

    @Override
    public final CustomerContactDao customerContactDao() {
        // Same double-checked creation, giving one CustomerContactDaoImpl per database instance.
        if (this.customerContactDao != null) {
            return this.customerContactDao;
        } else {
            synchronized(this) {
                if (this.customerContactDao == null) {
                    this.customerContactDao = new CustomerContactDaoImpl(this);
                }

                return this.customerContactDao;
            }
        }
    }

    @Override
    public final CustomerImagesDao customerImagesDao() {
        // Same double-checked creation, giving one CustomerImagesDaoImpl per database instance.
        if (this.customerImagesDao != null) {
            return this.customerImagesDao;
        } else {
            synchronized(this) {
                if (this.customerImagesDao == null) {
                    this.customerImagesDao = new CustomerImagesDaoImpl(this);
                }

                return this.customerImagesDao;
            }
        }
    }

    @Override
    public final CustomerPlantLocationDao customerPlantLocationDao() {
        // Same double-checked creation, giving one CustomerPlantLocationDaoImpl per database
        // instance.
        if (this.customerPlantLocationDao != null) {
            return this.customerPlantLocationDao;
        } else {
            synchronized(this) {
                if (this.customerPlantLocationDao == null) {
                    this.customerPlantLocationDao = new CustomerPlantLocationDaoImpl(this);
                }

                return this.customerPlantLocationDao;
            }
        }
    }

    @Override
    public final CustomerRooftopDao customerRooftopDao() {
        // Same double-checked creation, giving one CustomerRooftopDaoImpl per database instance.
        if (this.customerRooftopDao != null) {
            return this.customerRooftopDao;
        } else {
            synchronized(this) {
                if (this.customerRooftopDao == null) {
                    this.customerRooftopDao = new CustomerRooftopDaoImpl(this);
                }

                return this.customerRooftopDao;
            }
        }
    }

    /**
     * The whole method is synchronized on this, so every call takes the lock, even after the DAO
     * exists. The result matches the double-checked getters: one instance per database.
     */
    @Override
    public final synchronized de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao plantInstallerContactDAO() {
        if (this.plantInstallerContactDao == null) {
            this.plantInstallerContactDao = new de.telnevio.data.plant_registration.source.local.dao.PlantInstallerContactDao_Impl(this);
        }
        return this.plantInstallerContactDao;
    }

    /**
     * Locks on every call, as plantInstallerContactDAO does, and builds the owner contact DAO only
     * while its field is null.
     */
    @Override
    public final synchronized de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao plantOwnerContactDAO() {
        if (this.plantOwnerContactDao == null) {
            this.plantOwnerContactDao = new de.telnevio.data.plant_registration.source.local.dao.PlantOwnerContactDao_Impl(this);
        }
        return this.plantOwnerContactDao;
    }

    /**
     * Locks on every call and builds the operator contact DAO only on the first call that finds
     * its field null.
     */
    @Override
    public final synchronized de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao plantOperatorContactDAO() {
        if (this.plantOperatorContactDao == null) {
            this.plantOperatorContactDao = new de.telnevio.data.plant_registration.source.local.dao.PlantOperatorContactDao_Impl(this);
        }
        return this.plantOperatorContactDao;
    }

    /**
     * Locks on every call and builds the location contact DAO once, then returns the stored
     * instance.
     */
    @Override
    public final synchronized de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao plantLocationContactDAO() {
        if (this.plantLocationContactDao == null) {
            this.plantLocationContactDao = new de.telnevio.data.plant_registration.source.local.dao.PlantLocationContactDao_Impl(this);
        }
        return this.plantLocationContactDao;
    }

    /**
     * Locks on every call and builds the product devices DAO once, then returns the stored
     * instance.
     */
    @Override
    public final synchronized de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao plantProductDevicesDAO() {
        if (this.plantProductDevicesDao == null) {
            this.plantProductDevicesDao = new de.telnevio.data.plant_registration.source.local.dao.PlantProductDevicesDao_Impl(this);
        }
        return this.plantProductDevicesDao;
    }

    @Override
    public final OfflineDocumentDao offlineDocumentDao() {
        // Same double-checked creation as the customer getters, giving one OfflineDocumentDaoImpl
        // per database instance.
        if (this.offlineDocumentDao != null) {
            return this.offlineDocumentDao;
        } else {
            synchronized(this) {
                if (this.offlineDocumentDao == null) {
                    this.offlineDocumentDao = new OfflineDocumentDaoImpl(this);
                }

                return this.offlineDocumentDao;
            }
        }
    }
}
