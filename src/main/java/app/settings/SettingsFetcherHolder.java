/*
 * Wraps one SettingsFetcher in a final field that is set once at construction.
 */
package app.settings;

import app.fetch.SettingsFetcher;

public final class SettingsFetcherHolder {

   public final SettingsFetcher fetcher;

   public SettingsFetcherHolder(SettingsFetcher settingscontroller) {
      fetcher = settingscontroller;
   }
}
