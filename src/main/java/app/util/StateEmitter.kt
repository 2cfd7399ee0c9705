package app.util

/**
 * Stores the first emitted value in [target]; a second emission is rejected.
 */
internal class StateEmitter<T>(
    private val target: ValueBox2<T>
) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        require(target.value === Sentinel.UNINITIALIZED) {
            ApkPathResolver.decodeText("", (BuildSeedSource.nextInt() xor 0xFFFFF11D.toInt()).toShort())
        }
        target.value = value
    }
}
