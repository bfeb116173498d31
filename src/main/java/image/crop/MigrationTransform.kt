/*
 * Folds the data through each migration in list order, so each sees the previous one's result; a
 * migration that is skipped leaves the data unchanged.
 */
package image.crop

/**
 * DataStore's migration step: runs each DataMigration in turn on the data when it asks for it, and
 * keeps its clean-up in cleanUps.
 */
class MigrationTransform(
    private val migrations: List<*>,
    private val cleanUps: MutableList<suspend () -> Unit>,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (migration in migrations) {
            // An element that is not a DataMigration throws ClassCastException here.
            migration as DataMigration
            if (migration.shouldMigrate(data)) {
                // The clean-up is queued before migrate runs, so it stays recorded even if migrate
                // throws.
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
