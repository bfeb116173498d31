/*
 * Ties a CardView to its background drawable and records the shadow insets. The constructor puts
 * the background on the card at once, and setShadowPadding overwrites the same Rect each time, so
 * readers see only the latest insets.
 */
package image.crop;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * CardView's delegate (package-private in androidx.cardview): the card, its background, and the
 * shadow insets the card's padding is made of.
 */
public class CardDelegate {
    public Drawable cardBackground;
    public final CardView cardView;
    public final Rect shadowPadding = new Rect();

    public CardDelegate(CardView card, Drawable background) {
        this.cardView = card;
        this.cardBackground = background;
        card.setBackground(background);
    }

    /** Keeps the insets of the card's shadow. */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
