package app.util

import java.util.Random

class RandomHolder : ThreadLocal<Random>() {
    public override fun initialValue(): Random {
        return Random()
    }
}
