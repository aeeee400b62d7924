/*
 * Supplies one text title to a tab layout. Both icon getters return 0, meaning no icon resource,
 * so the tab draws text only.
 */
package net.selrozo.b2b2c.android.ui.equity;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A text-only tab of the equity and zone screens. */
public class EquityTabEntity implements CustomTabEntity {
    private final String title;

    public EquityTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
