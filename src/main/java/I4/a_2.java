package I4;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * CardView's delegate (package-private in androidx.cardview): the card c, its background b, and
 * the shadow insets the card's padding is made of.
 */
public class a_2 {
    public Drawable b;
    public final CardView c;
    public final Rect shadowPadding = new Rect();

    public a_2(CardView card, Drawable background) {
        this.c = card;
        this.b = background;
        card.setBackground(background);
    }

    /** setShadowPadding: keeps the insets of the card's shadow. */
    public void E(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
