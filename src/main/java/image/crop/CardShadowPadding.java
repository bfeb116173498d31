/*
 * Computes the padding of a card's shadow from the shadow size and the corner radius; the extra
 * corner part is (1 − cos 45°) × radius, about 0.293 × radius.
 */
package image.crop;

/**
 * The padding a card's shadow needs (CardView's RoundRectDrawableWithShadow, package-private in
 * androidx.cardview). With corner overlap prevented, the part of the corner radius that the
 * rounded corner cuts off is added.
 */
public final class CardShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private CardShadowPadding() {
    }

    /** Left and right padding. */
    public static float horizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // A shadow of 4 and a radius of 10 give 4 + 2.93 = 6.93; without corner padding the
            // result is just 4.
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }

    /** Top and bottom padding: the shadow reaches 1.5 times further there. */
    public static float vertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // The same inputs give 6 + 2.93 = 8.93, or 6 without corner padding.
            return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * 1.5f;
    }
}
