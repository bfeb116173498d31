/*
 * The transform suspends, receives the current data, which may be null, and returns the
 * replacement.
 */
package image.crop

/** DataStore's InitializerApi: updates the stored data with a transform, giving the new data. */
interface InitializerApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
