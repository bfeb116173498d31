package app.logging

import timber.log.Timber

/**
 * The app's log calls, handed to Timber's planted trees.
 */
class LogForest {
    fun verbose(message: String) = Timber.v(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    @JvmOverloads
    fun error(message: String = "") = Timber.e(message)
}

object AppLogger {
    @JvmField
    val log = LogForest()

    @JvmField
    val logger = log

    fun log(message: String) = log.debug(message)

    @JvmStatic
    fun info(message: String) = log.info(message)

    @JvmStatic
    fun error(message: String) = log.error(message)
}
