package a0

/** DataStore's InitializerApi: updates the stored data with a transform, giving the new data. */
interface E_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}
