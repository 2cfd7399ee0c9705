package app.util

/** One stored text value (AppPreferences keeps the server's login answer in it); null while none is stored. */
interface ValueStore {
    var value: String?
}
