package app.settings;

import android.util.Log;

import app.core.ValueHolder;
import app.listeners.BaseListener;
import app.tasks.FailureListener;

/**
 * Logs settings fetch failures under the Crashlytics tag; the holder argument is ignored.
 */
public final class SettingsFetchFailureListener implements FailureListener, BaseListener {
   public SettingsFetchFailureListener(ValueHolder holder) {}

   @Override
   public void onFailure(Exception e) {
      String Tag = "FirebaseCrashlytics";
      Log.e(Tag, "Error fetching settings.", e);
   }

   public SettingsFetchFailureListener() {}
}
