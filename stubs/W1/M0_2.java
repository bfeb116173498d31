// Stand-in for the Google Mobile Ads SDK's init task for an executor: initializes on the thread
// that runs it.
package W1;

import android.content.Context;

public final class M0_2 implements Runnable {
    public final O0_2 settings;
    public final Context context;
    public final int kind;

    public M0_2(O0_2 settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.settings.b(this.context);
    }
}
