package net.selrozo.b2b2c.android.ui.home;

/** EventBus event: the category menu row at this position was selected. */
public class MenuSelectEvent {
    private final int menuPosition;

    public MenuSelectEvent(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    public int getMenuPosition() {
        return menuPosition;
    }
}
