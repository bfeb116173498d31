package installations

/** A Firebase installation id and its auth token; either is "" when it could not be fetched. */
data class InstallationId(val fid: String, val authToken: String)
