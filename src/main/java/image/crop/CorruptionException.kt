package image.crop

import java.io.IOException

/** DataStore's CorruptionException: the stored data could not be read. */
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
