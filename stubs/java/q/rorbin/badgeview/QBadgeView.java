/*
 * Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): a red pill with white text, drawn in the
 * target view's overlay at its top-right corner, so the target's layout is left as it is. hide()
 * takes the badge away at once (no animation).
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends Drawable implements Badge {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private String text = "";
    private float offsetX;
    private float offsetY;
    private int alpha = 255;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(this);
        }
        this.target = target;
        target.getOverlay().add(this);
        target.invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // Any non-zero number is shown as its digits, negative numbers and numbers above 99
        // included; the library's QBadgeView shows a plain dot for a negative number and "99+"
        // above 99 unless exact mode is on.
        return setBadgeText(number == 0 ? "" : String.valueOf(number));
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text == null ? "" : text;
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    @Override
    public void hide(boolean animate) {
        setBadgeText("");
    }

    @Override
    public void draw(Canvas canvas) {
        if (target == null || text.isEmpty()) {
            return;
        }
        float height = paint.getTextSize() * 1.5f;
        float width = Math.max(height, paint.measureText(text) + height / 2);
        float right = target.getWidth() - offsetX;
        RectF pill = new RectF(right - width, offsetY, right, offsetY + height);
        paint.setColor(0xFFE84E40);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(pill, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawText(text, pill.centerX(), pill.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
