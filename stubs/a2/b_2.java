// Stand-in for the Google Mobile Ads SDK's executors: a background one and a second one.
package a2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();

    private b_2() {
    }
}
