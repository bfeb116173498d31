package a0

import java.io.IOException

/** DataStore's CorruptionException: the stored data could not be read. */
class a_2(message: String, cause: Throwable? = null) : IOException(message, cause)
