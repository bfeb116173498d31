package settings

/** The clock a settings transform is given; expiry here is counted from the current time. */
interface TimeProvider
