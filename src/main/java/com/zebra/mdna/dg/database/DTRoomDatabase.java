package com.zebra.mdna.dg.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zebra.mdna.dg.features.devicestate.local.entity.DeviceDataEntity;

/** The app's Room database of the device state; Room builds DTRoomDatabase_Impl for it. */
@Database(entities = {DeviceDataEntity.class}, version = 1, exportSchema = false)
public abstract class DTRoomDatabase extends RoomDatabase {
  public abstract DatabaseDao databaseDao();
}
