/*
 * Draws a filled, anti-aliased round rectangle in the colour list's default colour, inside a
 * rectangle that updateBounds works out each time the drawable's bounds change. padding and the
 * two inset flags are read only in updateBounds, so a change to them shows after the next bounds
 * change or an explicit updateBounds call. radius is read there and again on every draw.
 */
package image.crop;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background (CardView's RoundRectDrawable, package-private in androidx.cardview):
 * its corner radius, its shadow padding, and whether the bounds are inset for the padding and for
 * the corners.
 */
public class RoundRectDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    /**
     * Anti-aliasing smooths the curved corners, and dithering smooths the fill.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * This is the rectangle that draw paints into.
     */
    private final RectF boundsF = new RectF();
    /**
     * This integer copy is what the inset works on, before it is copied back into boundsF.
     */
    private final Rect boundsI = new Rect();

    public RoundRectDrawable(ColorStateList color, float radius) {
        this.radius = radius;
        // Only the default colour is taken, so the list's other states are never applied.
        paint.setColor(color.getDefaultColor());
    }

    /** Takes the given bounds, or the drawable's own for null, less the shadow padding when inset. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            float vInset = CardShadowPadding.vertical(padding, radius, insetForRadius);
            float hInset = CardShadowPadding.horizontal(padding, radius, insetForRadius);
            // The insets are rounded up, so a computed inset of 2.3 becomes 3 pixels. This keeps
            // the painted area inside the padding.
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
