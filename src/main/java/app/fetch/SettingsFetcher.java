package app.fetch;

/**
 * Fetches the settings; SettingsFetcherHolder keeps one.
 */
public interface SettingsFetcher {
}
