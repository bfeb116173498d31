package session

/** Per-session limits of the settings. */
data class SessionConfig(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)
