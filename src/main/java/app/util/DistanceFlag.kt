package app.util

/**
 * How the ranged distance of the device being found moves between two readings (SyncViewModel.advanceStatus).
 * BeaconDistanceUpdater colours the proximity circle by ordinal: 1 arrived, 2 moving away (red), 3 unchanged,
 * 4 coming closer (green).
 */
enum class DistanceFlag {
    INITIAL, LIMIT, DECREASING, NORMAL, INCREASING
}
