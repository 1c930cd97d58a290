package app.random

import app.threading.ThreadLocalHolder
import java.util.Random

class RandomSourceImpl : AbstractRandomSource() {
    // Holder of kind 3 supplies the Random instances
    val randomHolder = ThreadLocalHolder(3)

    public override fun random(): Random {
        // Unchecked cast; throws ClassCastException if the holder yields anything else.
        return randomHolder.get() as Random
    }
}
