package a0

/** DataStore's CorruptionHandler: answers data that could not be read. */
interface b_2 {
    fun h(exception: a_2): Any
}
