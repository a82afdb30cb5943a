package unnamed

import java.util.NoSuchElementException

/**
 * The first element comes from initializer, and each later one from getNextValue applied to the
 * previous element. The first null ends the sequence. Each iterator() call starts over.
 */
class GeneratorSequence<T: Any>(private val initializer: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Runs only when hasNext or next needs a value, so repeated hasNext calls compute it once.
        private fun calcNext() {
            nextItem = when (nextState) {
                -2 -> initializer()
                else -> getNextValue(nextItem!!)
            }
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Do not clean nextItem (to avoid keeping reference on yielded instance) -- need to keep state for getNextValue
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
