/*
 * Builds and checks the SQLite schema for a single-table Room database at schema version 1, and
 * hands out its DAO. createOpenHelper passes a RoomOpenHelper delegate to the helper factory from
 * the configuration, together with an identity hash and a legacy hash computed at call time. The
 * delegate's callbacks create, drop and validate the table. Every SQL statement, column name,
 * column type, table name and message is rebuilt at run time by a key-driven, per-code-point
 * transform over Utf8Category values before use. clearAllTables, the invalidation tracker and the
 * lazily created DatabaseDao_Impl all work against the database that onOpen stores.
 */
package com.zebra.mdna.dg.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.util.CharCursor;
import app.util.CryptoUtils;
import util.DualKeyDecoder;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import app.util.LegacyUtils;
import app.util.MersenneTwister;
import util.PairKeyDecoder;
import app.util.RandomBits;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import app.util.SeededRandom;
import util.ShortKeyDecoder;
import app.util.ShortTable;
import util.SingleKeyDecoder;
import app.util.Utf8Category;
import app.util.XorShiftState;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DTRoomDatabase_Impl extends DTRoomDatabase {
  // Volatile so that the unsynchronized first read in databaseDao sees an instance that another
  // thread has fully published.
  public volatile DatabaseDao _databaseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. RoomOpenHelper calls createAllTables and onCreate for a new
    // file, and onValidateSchema to check an existing or migrated one.
    final RoomOpenHelper.Delegate _openDelegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement is decoded character by character before execution.
        short key0 = (short)(SeededRandom.nextInt() ^ 0xffff8654);
        // Each key and offset keeps only the low 16 bits of its XOR, because of the short cast.
        short offset0 = (short)(SeededRandom.nextInt() ^ 0xffffb74c);
        int[] chars0 = new int["".length()];
        CharCursor cursor0 = new CharCursor("");
        int length0 = 0;
        while (cursor0.hasNext()) {
          int codePoint = cursor0.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Adding the index makes equal input characters map differently by position. With key0
          // 5, offset0 3, index 2 and value 10, the stored value is 5 + 2 + 10 - 3 = 14.
          chars0[length0] = category.fromValue(key0 + length0 + category.toValue(codePoint) - offset0);
          length0++;
        }
        // The array is sized by char count, which exceeds the code-point count when surrogate
        // pairs occur, so only the first length0 entries form the string.
        _db.execSQL(new String(chars0, 0, length0));
        short key1 = (short)(RandomBits.getSeed() ^ 0x75e3);
        short offset1 = (short)(RandomBits.getSeed() ^ 0x18e4);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
          int codePoint = cursor1.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Runs the other direction, subtracting key1 plus the index and then offset1. With key1
          // 5, offset1 3, index 2 and value 10, the result is 10 - 7 - 3 = 0.
          chars1[length1] = category.fromValue(category.toValue(codePoint) - (key1 + length1) - offset1);
          length1++;
        }
        _db.execSQL(new String(chars1, 0, length1));
        // The third statement is decoded in a single CryptoUtils call that takes two 16-bit keys.
        _db.execSQL(CryptoUtils.processStringOffset128("", (short)(RandomBits.getSeed() ^ 0x3a5c), (short)(RandomBits.getSeed() ^ 0x56ee)));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop statement runs before the callbacks are told of the destructive migration, so
        // they observe the database after the drop.
        _db.execSQL(LegacyUtils.decodeStringKeyed("", (short)(SeedProvider.seedValue() ^ 0xffff963c)));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class gets the open database first, so it already holds it when the tracker is
        // initialised and the callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's DBUtil removes its FTS synchronisation triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 5 matches the five columns put below.
        final HashMap<String, TableInfo.Column> _columnsD = new HashMap<String, TableInfo.Column>(5);
        String name0 = PairKeyDecoder.decodeWithKeys("", (short)(SeededRandom.nextInt() ^ 0xffff94d1), (short)(SeededRandom.nextInt() ^ 0xffff8710));
        String type0 = DualKeyDecoder.decodeWithKeys("", (short)(XorShiftState.seedValue() ^ 0xffffe901), (short)(XorShiftState.seedValue() ^ 0xffffca17));
        // The arguments give a not-null column at primary-key position 1, the only key column
        // here, with no default and defined from the entity.
        TableInfo.Column column0 = new TableInfo.Column(name0, type0, true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        short key1 = (short)(SeededRandom.nextInt() ^ 0xffffbd9b);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
          int codePoint = cursor1.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // key1 counts twice, giving value - (2*key1 + index). With key1 4, index 1 and value 20,
          // the result is 20 - 9 = 11.
          chars1[length1] = category.fromValue(category.toValue(codePoint) - (key1 + key1 + length1));
          length1++;
        }
        _columnsD.put(new String(chars1, 0, length1), column0);

        String name1 = SingleKeyDecoder.decodeWithKey("", (short)(SeededRandom.nextInt() ^ 0xffffdf34));
        short key2 = (short)(KeyProviderE.deviceSeed() ^ 0x248e);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
          int codePoint = cursor2.next();
          Utf8Category category = Utf8Category.of(codePoint);
          int value = category.toValue(codePoint);
          short[] table = ShortTable.VALUES;
          // Because + binds tighter than ^, the table entry is XORed with key2 + index. The modulo
          // wraps the table index, so input of any length stays in range.
          chars2[length2] = category.fromValue(value - (table[length2 % table.length] ^ key2 + length2));
          length2++;
        }
        String type1 = new String(chars2, 0, length2);
        // Position 0 marks a column that is not part of the primary key.
        TableInfo.Column column1 = new TableInfo.Column(name1, type1, true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        // The same decoded value serves as this column's key and as the table name below.
        String tableName = LegacyUtils.decodeStringIndexed("", (short)(XorShiftState.seedValue() ^ 0xffffbe27));
        _columnsD.put(tableName, column1);

        short key3 = (short)(SeedGenerator.getSeed() ^ 0xffffa925);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
          int codePoint = cursor3.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // key3 is added three times, plus the index, to each value.
          chars3[length3] = category.fromValue(key3 + key3 + key3 + length3 + category.toValue(codePoint));
          length3++;
        }
        String name2 = new String(chars3, 0, length3);
        short key4 = (short)(KeyProviderE.deviceSeed() ^ 0x1511);
        short offset4 = (short)(KeyProviderE.deviceSeed() ^ 0x13bb);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
          int codePoint = cursor4.next();
          Utf8Category category = Utf8Category.of(codePoint);
          // Both key4 and offset4 are added here, whereas the first createAllTables loop subtracts
          // its offset.
          chars4[length4] = category.fromValue(key4 + length4 + category.toValue(codePoint) + offset4);
          length4++;
        }
        String type2 = new String(chars4, 0, length4);
        TableInfo.Column column2 = new TableInfo.Column(name2, type2, true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        short key5 = (short)(SeedProvider.seedValue() ^ 0xffffd50a);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
          int codePoint = cursor5.next();
          Utf8Category category = Utf8Category.of(codePoint);
          chars5[length5] = category.fromValue(key5 + length5 + category.toValue(codePoint));
          length5++;
        }
        _columnsD.put(new String(chars5, 0, length5), column2);

        short key6 = (short)(KeyProviderC.keyProviderSeed() ^ 0xffffe023);
        short factor6 = (short)(KeyProviderC.keyProviderSeed() ^ 0xffffdc42);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
          int codePoint = cursor6.next();
          Utf8Category category = Utf8Category.of(codePoint);
          int value = category.toValue(codePoint);
          short[] table = ShortTable.VALUES;
          // The table entry is XORed with 2*key6 + index*factor6 and the value is then added, so
          // at index 0 the shift is just table[0] ^ (2*key6).
          chars6[length6] = category.fromValue((table[length6 % table.length] ^ key6 + key6 + length6 * factor6) + value);
          length6++;
        }
        String name3 = new String(chars6, 0, length6);
        String type3 = ShortKeyDecoder.decodeWithKey("", (short)(RandomBits.getSeed() ^ 0x575a));
        TableInfo.Column column3 = new TableInfo.Column(name3, type3, true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        // The map key for column3 comes from a separate ShortKeyDecoder call with its own seed.
        _columnsD.put(ShortKeyDecoder.decodeWithSeed("", (short)(KeyProviderC.keyProviderSeed() ^ 0xffffeb8f)), column3);

        String name4 = SingleKeyDecoder.decodeWithSeed("", (short)(SeededRandom.nextInt() ^ 0xffffe1e8));
        String type4 = DualKeyDecoder.decodeWithOffsets("", (short)(MersenneTwister.getSeedInt() ^ 0xffffaccc), (short)(MersenneTwister.getSeedInt() ^ 0xffffae13));
        TableInfo.Column column4 = new TableInfo.Column(name4, type4, true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsD.put(PairKeyDecoder.decodeWithOffsets("", (short)(SeedGenerator.getSeed() ^ 0xfffffdc0), (short)(SeedGenerator.getSeed() ^ 0xffffb135)), column4);

        // Both sets have capacity zero because the expected table declares no foreign keys or
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoD = new TableInfo(tableName, _columnsD, _foreignKeysD, _indicesD);
        // TableInfo.read inspects the table actually present in the opened database, and equals
        // then compares it with the expected description.
        final TableInfo _existingD = TableInfo.read(_db, tableName);
        if (!_infoD.equals(_existingD)) {
          short key7 = (short)(KeyProviderE.deviceSeed() ^ 0x7caf);
          short offset7 = (short)(KeyProviderE.deviceSeed() ^ 0x3866);
          int[] chars7 = new int["".length()];
          CharCursor cursor7 = new CharCursor("");
          int length7 = 0;
          while (cursor7.hasNext()) {
            int codePoint = cursor7.next();
            Utf8Category category = Utf8Category.of(codePoint);
            chars7[length7] = category.fromValue(category.toValue(codePoint) - (key7 + length7) - offset7);
            length7++;
          }
          String messageStart = new String(chars7, 0, length7);
          short key8 = (short)(MersenneTwister.getSeedInt() ^ 0xffffa8f3);
          short factor8 = (short)(MersenneTwister.getSeedInt() ^ 0xffffd210);
          int[] chars8 = new int["".length()];
          CharCursor cursor8 = new CharCursor("");
          int length8 = 0;
          while (cursor8.hasNext()) {
            int codePoint = cursor8.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.toValue(codePoint);
            short[] table = ShortTable.VALUES;
            // Subtracts the table entry XORed with index*factor8 + key8, since * and + bind
            // tighter than ^.
            chars8[length8] = category.fromValue(value - (table[length8 % table.length] ^ length8 * factor8 + key8));
            length8++;
          }
          String messageMiddle = new String(chars8, 0, length8);
          // The message joins the decoded prefix, the expected table, the decoded middle part and
          // the table found. RoomOpenHelper reports an invalid result as a failure carrying this
          // text.
          return new RoomOpenHelper.ValidationResult(false, messageStart + _infoD + messageMiddle + _existingD);
        }
        // A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    short hashKey = (short)(MersenneTwister.getSeedInt() ^ 0xffffb06b);
    short hashFactor = (short)(MersenneTwister.getSeedInt() ^ 0xffff8602);
    int[] hashChars = new int["".length()];
    CharCursor hashCursor = new CharCursor("");
    int hashLength = 0;
    while (hashCursor.hasNext()) {
      int codePoint = hashCursor.next();
      Utf8Category category = Utf8Category.of(codePoint);
      // The parentheses apply the XOR of index*hashFactor with hashKey before the value is added.
      hashChars[hashLength] = category.fromValue((hashLength * hashFactor ^ hashKey) + category.toValue(codePoint));
      hashLength++;
    }
    final String _identityHash = new String(hashChars, 0, hashLength);
    final String _legacyHash = PairKeyDecoder.decodeWithOffsets("", (short)(RandomBits.getSeed() ^ 0x43f7), (short)(RandomBits.getSeed() ^ 0x35a6));
    // RoomOpenHelper checks the identity hash against the one stored in the database, with the
    // legacy hash accepted as an alternative.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, _openDelegate, _identityHash, _legacyHash);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configured factory chooses the concrete helper, and it is returned without opening the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are declared, so the tracker observes only the one table name
    // decoded here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, SingleKeyDecoder.decodeWithSeed("", (short)(XorShiftState.seedValue() ^ 0xffffc270)));
  }

  @Override
  public void clearAllTables() {
    short key = (short)(KeyProviderC.keyProviderSeed() ^ 0xffffaa4f);
    short factor = (short)(KeyProviderC.keyProviderSeed() ^ 0xfffff26a);
    int[] chars = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      Utf8Category category = Utf8Category.of(codePoint);
      int value = category.toValue(codePoint);
      short[] table = ShortTable.VALUES;
      chars[length] = category.fromValue((table[length % table.length] ^ key + key + length * factor) + value);
      length++;
    }
    // Executed only once no transaction is open any more.
    final String _outsideTransactionSql = new String(chars, 0, length);
    final String _query = ShortKeyDecoder.decodeWithKey("", (short)(KeyProviderE.deviceSeed() ^ 0x3b15));
    // Clearing does disk I/O, so calls from the main thread are refused before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through Room's transaction wrapper keeps the invalidation tracker informed of the
      // change.
      super.beginTransaction();
      _db.execSQL(ShortKeyDecoder.decodeWithSeed("", (short)(XorShiftState.seedValue() ^ 0xffff9d33)));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction has ended, and its cursor is closed at once because the
      // result is not read.
      _db.query(_query).close();
      // If the caller held an outer transaction, endTransaction leaves it open and this statement
      // is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(_outsideTransactionSql);
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room looks up the type converters each DAO needs, keyed by the DAO class.
    _typeConvertersMap.put(DatabaseDao.class, DatabaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The argument is ignored because this database defines no auto-migrations.
    return Arrays.asList();
  }

  @Override
  public DatabaseDao databaseDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking the lock.
    if (_databaseDao != null) {
      return _databaseDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if(_databaseDao == null) {
          _databaseDao = new DatabaseDao_Impl(this);
        }
        return _databaseDao;
      }
    }
  }
}
