/*
 * Maps each colour setting to a gradient given as hex strings. Setting 2 starts at #2193B0 at the
 * top and ends at #6DD5ED at the bottom. Entry 0 has the same start and end, so it gives a flat
 * colour. An index above 8 falls outside the array.
 */
package palette;

import kotlin.Pair;

/**
 * The colours of the hour text: for each colour setting (0 to 8) the gradient's start and end,
 * top to bottom.
 */
public final class GradientPalette {
    public static final Pair<String, String>[] entries = new Pair[]{
            new Pair<>("#FFFFFF", "#FFFFFF"),
            new Pair<>("#FF5F6D", "#FFC371"),
            new Pair<>("#2193B0", "#6DD5ED"),
            new Pair<>("#CC2B5E", "#753A88"),
            new Pair<>("#56AB2F", "#A8E063"),
            new Pair<>("#F7971E", "#FFD200"),
            new Pair<>("#EE9CA7", "#FFDDE1"),
            new Pair<>("#8E2DE2", "#4A00E0"),
            new Pair<>("#E0EAFC", "#CFDEF3")
    };

    private GradientPalette() {
    }
}
