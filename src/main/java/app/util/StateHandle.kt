package app.util

/** What ViewModelFactory3 hands the view model as its device session: the device admin. */
typealias StateHandle = DeviceAdmin
