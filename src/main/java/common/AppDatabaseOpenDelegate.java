/*
 * Room's open helper calls these hooks to build, drop and check the single callModel table, and to
 * pass lifecycle events on to the AppDatabase held in __db. On a fresh file, createAllTables
 * writes the table and the master row, and then onCreate runs. On a version change, onPreMigrate
 * runs before the migrations and onPostMigrate after them. onValidateSchema compares the expected
 * columns with what SQLite reports and fails the open with both descriptions when they differ.
 */
package common;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.garrolor.funny.prank.sounds.data.local.AppDatabase;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The open delegate of AppDatabase_Impl as Room 2.4 writes it: creates, drops and checks the
 * callModel table. Room's Delegate takes only the version; the last argument is not read. What
 * Room's own delegate does with the database's protected state goes through AppDatabase.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * The database that receives the created, opened and destructive-migration callbacks forwarded
   * below.
   */
  private final AppDatabase __db;

  public AppDatabaseOpenDelegate(AppDatabase db, int version, int unused) {
    // Room compares this version with the one stored in the file to choose between creating the
    // database and migrating it.
    super(version);
    this.__db = db;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("CREATE TABLE IF NOT EXISTS `callModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `video` TEXT NOT NULL, `duration` INTEGER NOT NULL, `location` TEXT NOT NULL, `tracking` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // The master table keeps the identity hash that the open helper checks when the database is
    // opened again.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed id makes INSERT OR REPLACE overwrite the same single row rather than add another
    // one.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '033370e372915f1fe856d7cadd47bb5f')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("DROP TABLE IF EXISTS `callModel`");
    // Runs after the table is gone, so the database's destructive-migration handling sees the
    // emptied schema.
    __db.onDestructiveMigration(_db);
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    __db.onCreated(_db);
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    __db.onOpened(_db);
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Clears any full-text-search sync triggers Room created, before the migrations change tables.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    // The expected schema mirrors the CREATE statement column by column: every column is not-null,
    // only id has primary-key position 1, and none has a default.
    final HashMap<String, TableInfo.Column> _columnsCallModel = new HashMap<String, TableInfo.Column>(7);
    _columnsCallModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCallModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCallModel.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCallModel.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCallModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCallModel.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCallModel.put("tracking", new TableInfo.Column("tracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Empty sets mean the live table must also have no foreign keys and no indices for the
    // comparison to pass.
    final HashSet<TableInfo.ForeignKey> _foreignKeysCallModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCallModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCallModel = new TableInfo("callModel", _columnsCallModel, _foreignKeysCallModel, _indicesCallModel);
    final TableInfo _existingCallModel = TableInfo.read(_db, "callModel");
    if (! _infoCallModel.equals(_existingCallModel)) {
      // A mismatch returns false with both descriptions, which Room reports when it refuses to
      // open the database.
      return new RoomOpenHelper.ValidationResult(false, "callModel(com.garrolor.funny.prank.sounds.data.model.CallModel).\n"
              + " Expected:\n" + _infoCallModel + "\n"
              + " Found:\n" + _existingCallModel);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
