/*
 * Logs each settings-fetch failure at error level under the FirebaseCrashlytics tag, with the
 * stack trace. Both constructors behave the same.
 */
package app.settings;

import android.util.Log;

import app.core.ValueHolder;
import com.google.android.gms.tasks.OnFailureListener;

public final class SettingsFetchFailureListener implements OnFailureListener {
   public SettingsFetchFailureListener(ValueHolder holder) {}

   @Override
   public void onFailure(Exception e) {
      String Tag = "FirebaseCrashlytics";
      Log.e(Tag, "Error fetching settings.", e);
   }

   public SettingsFetchFailureListener() {}
}
