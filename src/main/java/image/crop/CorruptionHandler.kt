/*
 * Receives the read failure and must return a non-null replacement, since the result type is Any.
 */
package image.crop

/** DataStore's CorruptionHandler: answers data that could not be read. */
interface CorruptionHandler {
    fun handleCorruption(exception: CorruptionException): Any
}
