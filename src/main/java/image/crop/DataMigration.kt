/*
 * All three are suspend functions; migrate gets the current data, which may be null, and returns
 * its replacement.
 */
package image.crop

/** DataStore's DataMigration: moves data from an older store into the current one. */
interface DataMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(currentData: Any?): Any?

    suspend fun cleanUp()
}
