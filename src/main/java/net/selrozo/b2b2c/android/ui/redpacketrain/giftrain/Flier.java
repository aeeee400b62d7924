/*
 * Declares how a moving item steps its x and y, reports its type and image, and tests a tap.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain.giftrain;

@Deprecated
public interface Flier {

    int nextX(int width);

    int nextY(int y);

    int addTypeIndex(int size);

    int getType();

    int getImageRes();

    boolean isClickable();

    boolean isInArea(int x, int y);
}
