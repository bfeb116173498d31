package l4

/** Looks up a named value, with a fallback. */
interface a_2 {
    fun d(key: String?, fallback: String?): String?
}
