/*
 * Orders version strings by comparing their dot-separated parts as integers, left to right,
 * stopping at the first difference.
 */
package app.support;

/**
 * Compares dotted version names part by part as numbers ("2.10.0" is newer than "2.9.1"); a
 * missing or non-numeric part counts as 0.
 */
public final class VersionComparator {
    private VersionComparator() {
    }

    /** Positive when first is newer than second, negative when older, 0 when the same. */
    public static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A shorter version is padded with zeros, so "1.0" and "1" compare as 0.
            int x = i < a.length ? part(a[i]) : 0;
            int y = i < b.length ? part(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int part(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // Also covers parts too large for an int; "1.2-beta" reads as 1.0.
            return 0;
        }
    }
}
