/*
 * Declares a lookup by key that takes a fallback value; both may be null.
 */
package image.crop

/** Looks up a named value, with a fallback. */
interface ValueLookup {
    fun lookUp(key: String?, fallback: String?): String?
}
