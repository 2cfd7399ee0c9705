package com.zebra.mdna.dg.features.devicestate.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The one row of the device-state table that DatabaseDao reads and writes. */
@Entity
data class DeviceDataEntity(
    @PrimaryKey val rowId: Int,
    val device_state: Int,
    val state_change_time: Long,
    val status: String?,
    val state_change_reason: String?
)
