package app.util

/** What the device enrols as: itself, a Bluetooth scanner, a scanner host, a peripheral or a kiosk. */
enum class ConnectionPolicy(private val code: Int) {
    DEFAULT(0), BLUETOOTH(1), SCANNER(2), PERIPHERAL(3), KIOSK(4);

    fun getCode(): Int = code
}
