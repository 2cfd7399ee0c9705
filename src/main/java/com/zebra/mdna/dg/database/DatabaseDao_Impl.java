/*
 * Stores and reads device-state records through Room: it inserts a DeviceDataEntity, deletes one
 * by row id, updates the status column in bulk, and reads a single row. The constructor builds
 * three statement holders tied to the shared RoomDatabase. Each public method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute together with the caller's continuation. All
 * three writes run between beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception rolls the write back. The read maps at most the first row of its cursor, then closes
 * the cursor and releases the query in a finally block.
 */
package com.zebra.mdna.dg.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.JarVerifier;
import app.util.XorShiftState;
import app.util.CharCursor;
import app.util.KeyProviderC;
import app.util.AppUtils;
import app.util.StringDecoderC;
import app.util.KeyTable;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.Continuation2;
import app.util.CharDecoder;

import com.zebra.mdna.dg.features.devicestate.local.entity.DeviceDataEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseDao_Impl implements DatabaseDao {
  public final RoomDatabase __db;

  /**
   * Binds five columns per entity, and insertAndReturnId yields the new row's id.
   */
  public final EntityInsertionAdapter<DeviceDataEntity> __insertionAdapterOfDeviceDataEntity;

  public final EntityDeletionOrUpdateAdapter<DeviceDataEntity> __deletionAdapterOfDeviceDataEntity;

  /**
   * One statement is reused across calls, so every acquire must be paired with a release before it
   * can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDeviceStateStatus;

  public DatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDataEntity = new EntityInsertionAdapter<DeviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Both keys come from KeyProviderC.key() XORed with a constant, and each output code is
        // the input code minus (offset + i) minus shift. With offset 10 and shift 3, a code of 100
        // at index 2 becomes 100 - 12 - 3 = 85.
        short offset = (short) (KeyProviderC.key() ^ 0xffff8618);
        short shift = (short) (KeyProviderC.key() ^ 0xffffeebe);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        // Decode the query text one code point at a time.
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharDecoder decoder = CharDecoder.forChar(codePoint);
          codes[i] = decoder.fromCode(decoder.toCode(codePoint) - (offset + i) - shift);
          i++;
        }
        // Only the first i entries, those the loop filled, make up the returned query text.
        return new String(codes, 0, i);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceDataEntity value) {
        // Indexes 1 to 5 must follow the column order of the insert SQL. Status and reason may be
        // null and are then bound as SQL NULL.
        statement.bindLong(1, value.getRowId());
        statement.bindLong(2, value.getDevice_state());
        statement.bindLong(3, value.getState_change_time());
        if (value.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStatus());
        }
        if (value.getState_change_reason() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getState_change_reason());
        }
      }
    };
    this.__deletionAdapterOfDeviceDataEntity = new EntityDeletionOrUpdateAdapter<DeviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Both values come from XorShiftState.key() XORed with a constant and feed the
        // per-position subtraction below.
        short offset = (short) (XorShiftState.key() ^ 0xfffff0fa);
        short factor = (short) (XorShiftState.key() ^ 0xffffe340);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        // Decode the query text one code point at a time using the shared key table.
        while (cursor.hasNext()) {
          int codePoint = cursor.next();
          CharDecoder decoder = CharDecoder.forChar(codePoint);
          int code = decoder.toCode(codePoint);
          short[] table = KeyTable.values;
          // Java precedence groups this as table[i % len] ^ ((i * factor) + offset), and the table
          // index wraps modulo its length. With factor 2, offset 3, i 1 and a table entry of 4,
          // the result is 4 ^ 5 = 1, so the code drops by 1.
          codes[i] = decoder.fromCode(code - (table[i % table.length] ^ i * factor + offset));
          i++;
        }
        return new String(codes, 0, i);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceDataEntity value) {
        // Only the row id is bound, so a deletion matches on that key alone.
        statement.bindLong(1, value.getRowId());
      }
    };
    this.__preparedStmtOfUpdateDeviceStateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return AppUtils.decodeString("", (short) (SeededRandom.key() ^ 0xffffee9d));
      }
    };
  }

  @Override
  public Object insertOrUpdateConfig(final DeviceDataEntity config,
      final Continuation2<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The transaction is marked successful only after the insert returns. If the insert
          // throws, endTransaction in finally rolls it back.
          long _result = __insertionAdapterOfDeviceDataEntity.insertAndReturnId(config);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDeviceState(final DeviceDataEntity config,
      final Continuation2<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows removed, which is 0 when no row has this row id.
          _total +=__deletionAdapterOfDeviceDataEntity.handle(config);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeviceStateStatus(final String status,
      final Continuation2<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before binding and released in finally after
        // endTransaction, so a failed update still returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceStateStatus.acquire();
        int _argIndex = 1;
        // A null status is bound as SQL NULL, which writes NULL into the status column.
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDeviceStateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeviceStateData(final Continuation2<? super DeviceDataEntity> $completion) {
    // The query text is built when the method is called, and acquire is given 0 because the query
    // takes no bound arguments.
    final String _sql = CryptoUtils.decodeWithOffset("", (short) (RandomBits.key() ^ 0x3d3), (short) (RandomBits.key() ^ 0xf86));
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine stop a query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction, unlike the three writes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceDataEntity>() {
      @Override
      public DeviceDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a name is missing from the result set, so a schema
          // mismatch fails here.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, JarVerifier.decodeWithKey("", (short) (MersenneTwister.key() ^ 0xffffce95)));
          final int _cursorIndexOfDeviceState = CursorUtil.getColumnIndexOrThrow(_cursor, JarVerifier.decodeWithLoop("", (short) (SeedGenerator.key() ^ 0xffff885d)));
          final int _cursorIndexOfStateChangeTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppUtils.decodeXor("", (short) (RandomBits.key() ^ 0x5571)));
          short statusKey = (short) (SeededRandom.key() ^ 0xffffaef1);
          int[] statusCodes = new int["".length()];
          CharCursor statusCursor = new CharCursor("");
          int statusLength = 0;
          // Decode the status column name one code point at a time.
          while (statusCursor.hasNext()) {
            int codePoint = statusCursor.next();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            // Each output code is the input code plus three times statusKey plus its position.
            // With statusKey 2, a code of 100 at index 1 becomes 100 + 6 + 1 = 107.
            statusCodes[statusLength] = decoder.fromCode(statusKey + statusKey + statusKey + statusLength + decoder.toCode(codePoint));
            statusLength++;
          }
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, new String(statusCodes, 0, statusLength));
          final int _cursorIndexOfStateChangeReason = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderC.decodeWithHash("", (short) (KeyProviderC.key() ^ 0xffffe8a4), (short) (KeyProviderC.key() ^ 0xffffe4ac)));
          final DeviceDataEntity _result;
          // Only the first row is mapped, and an empty result gives null, which callers must
          // handle.
          if (_cursor.moveToFirst()) {
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            final int _tmpDevice_state;
            _tmpDevice_state = _cursor.getInt(_cursorIndexOfDeviceState);
            final long _tmpState_change_time;
            _tmpState_change_time = _cursor.getLong(_cursorIndexOfStateChangeTime);
            final String _tmpStatus;
            // Status and reason are checked for NULL, while the three numeric columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpState_change_reason;
            if (_cursor.isNull(_cursorIndexOfStateChangeReason)) {
              _tmpState_change_reason = null;
            } else {
              _tmpState_change_reason = _cursor.getString(_cursorIndexOfStateChangeReason);
            }
            _result = new DeviceDataEntity(_tmpRowId,_tmpDevice_state,_tmpState_change_time,_tmpStatus,_tmpState_change_reason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query are released even when mapping throws. Because the query was
          // acquired outside the Callable, each call of getDeviceStateData acquires its own query
          // and releases it here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The DAO uses no type converters, so Room gets an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
