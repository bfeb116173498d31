// Stand-in for an internal class of the Google Mobile Ads SDK, which no registry serves: its
// Handler on the main thread.
package threads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
