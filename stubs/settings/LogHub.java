// Stand-in for Firebase Analytics' (play-services-measurement) internal logger, which no registry
// serves: the warning channel and the error log its SQLite helpers write to.
package settings;

public class LogHub {
    public final LogChannel channel = new LogChannel(5);
    public final LogChannel errorLog = new LogChannel(6);
}
