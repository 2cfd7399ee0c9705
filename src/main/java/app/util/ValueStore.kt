package app.util

/** One stored text value (AppPreferences keeps the server's login answer in it). */
interface ValueStore {
    var value: String
}
