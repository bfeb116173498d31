/*
 * Tracks which WebView feature strings have been reported at run time, and lets each constant
 * check its own string against that set.
 */
package webcompat;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** WebView features the support library asks about; one is supported once the WebView reports it. */
public enum Features {
    MESSAGE_PAYLOAD("WEB_MESSAGE_ARRAY_BUFFER");

    /**
     * The set is static and shared by every constant, so one report reaches all checks; the
     * copy-on-write set lets report and isSupported run on different threads.
     */
    private static final Set<String> reported = new CopyOnWriteArraySet<>();
    public final String name;

    Features(String name) {
        this.name = name;
    }

    public static void report(String... features) {
        for (String feature : features) {
            reported.add(feature);
        }
    }

    public boolean isSupported() {
        return reported.contains(name);
    }
}
