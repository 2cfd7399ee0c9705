package com.zebra.mdna.dg.database;

import androidx.room.Dao;

import app.util.Continuation2;

import com.zebra.mdna.dg.features.devicestate.local.entity.DeviceDataEntity;

/** Device-state operations; each is a suspend function (its last parameter is the continuation). */
@Dao
public interface DatabaseDao {
  Object insertOrUpdateConfig(DeviceDataEntity config, Continuation2<? super Long> $completion);

  Object deleteDeviceState(DeviceDataEntity config, Continuation2<? super Integer> $completion);

  Object updateDeviceStateStatus(String status, Continuation2<? super Integer> $completion);

  Object getDeviceStateData(Continuation2<? super DeviceDataEntity> $completion);
}
