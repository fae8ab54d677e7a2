/*
 * Stand-in for BadgeView's badge (q.rorbin.badgeview.Badge); the setters return the badge so
 * that calls chain.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Shows the badge over the top-right corner of target. */
    Badge bindTarget(View target);

    /** Shows the number; 0 hides the badge. */
    Badge setBadgeNumber(int number);

    /** Shows the text; an empty or null text hides the badge. */
    Badge setBadgeText(String text);

    /** Moves the badge in from the target's right and top edges, in dp when isDpValue, else px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    void hide(boolean animate);
}
