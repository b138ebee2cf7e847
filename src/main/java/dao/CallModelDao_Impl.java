/*
 * Implements the call-model data access over the Room database held in __db. Writes go through a
 * prepared insertion adapter inside a transaction. Single reads run a bound query on the calling
 * thread. The full list is exposed as LiveData that queries again whenever the callModel table
 * changes. Every read maps rows to CallModel through one shared cursor converter, so its column
 * names must match the table the open delegate creates.
 */
package dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garrolor.funny.prank.sounds.data.model.CallModel;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** CallModelDao as Room 2.4's annotation processor writes it (the build runs no processor). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallModelDao_Impl implements CallModelDao {
  private final RoomDatabase __db;

  // Built once per DAO instance, so its compiled statement is reused for every insert.
  private final EntityInsertionAdapter<CallModel> __insertionAdapterOfCallModel;

  public CallModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallModel = new EntityInsertionAdapter<CallModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose id already exists overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `callModel` (`id`,`name`,`avatar`,`video`,`duration`,`location`,`tracking`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallModel value) {
        // Placeholders are 1-based and follow the column order of createQuery; id and duration are
        // bound as integers.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideo());
        }
        stmt.bindLong(5, value.getDuration());
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getTracking() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTracking());
        }
      }
    };
  }

  @Override
  public void insert(final CallModel callModel) {
    // Room's guard that rejects this blocking write while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallModel.insert(callModel);
      // Without this mark, endTransaction rolls the insert back; if the adapter throws, this line
      // is skipped and nothing is committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CallModel>> getAll() {
    final String _sql = "SELECT * FROM callModel";
    // Acquired once and reused each time the callable below runs again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs the callable again each time the callModel table is invalidated and posts
    // the new list; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"callModel"}, false, new Callable<List<CallModel>>() {
      @Override
      public List<CallModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count, so an empty table gives an empty list, never null.
          final List<CallModel> _result = new ArrayList<CallModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CallModel(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage collected, because
        // the LiveData may query again at any time.
        _statement.release();
      }
    });
  }

  @Override
  public CallModel getById(final int id) {
    final String _sql = "SELECT * FROM callModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query's single placeholder is at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CallModel _result;
      // Only the first row is read, and with id as the primary key there is at most one; no match
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_CallModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private CallModel __entityCursorConverter_CallModel(Cursor cursor) {
    // Indexes are looked up on each call, so the column order of SELECT * does not matter, but a
    // renamed column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(cursor, "video");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
    final int _cursorIndexOfTracking = CursorUtil.getColumnIndexOrThrow(cursor, "tracking");
    final int _tmpId = cursor.getInt(_cursorIndexOfId);
    final String _tmpName = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpAvatar = cursor.isNull(_cursorIndexOfAvatar) ? null : cursor.getString(_cursorIndexOfAvatar);
    final String _tmpVideo = cursor.isNull(_cursorIndexOfVideo) ? null : cursor.getString(_cursorIndexOfVideo);
    final long _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    final String _tmpLocation = cursor.isNull(_cursorIndexOfLocation) ? null : cursor.getString(_cursorIndexOfLocation);
    final String _tmpTracking = cursor.isNull(_cursorIndexOfTracking) ? null : cursor.getString(_cursorIndexOfTracking);
    // Argument order matches the CallModel constructor: id, name, avatar, video, duration,
    // location, tracking.
    return new CallModel(_tmpId, _tmpName, _tmpAvatar, _tmpVideo, _tmpDuration, _tmpLocation, _tmpTracking);
  }
}
