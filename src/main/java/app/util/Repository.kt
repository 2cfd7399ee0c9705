package app.util

/** What ViewModelFactory3 hands the view model as its settings: the check-in data source. */
typealias Repository = CheckInDataSource
