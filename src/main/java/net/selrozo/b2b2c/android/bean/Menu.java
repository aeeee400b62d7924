/*
 * Groups a named menu with its MenuItem list and a menuAd list whose elements are plain Object, so
 * readers must cast each one.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class Menu {
    private List<Object> menuAd;
    private List<MenuItem> menuItemList;
    private String menuName;
    public List<Object> getMenuAd() { return menuAd; }
    public List<MenuItem> getMenuItemList() { return menuItemList; }
    public String getMenuName() { return menuName; }
}
