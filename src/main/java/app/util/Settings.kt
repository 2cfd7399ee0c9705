package app.util

/** The view model's check-in values (DeviceGuardianViewModel): the check-in data source. */
typealias Settings = CheckInDataSource
