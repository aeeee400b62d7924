package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class Menu {
    private List<Object> menuAd;
    private List<Object> menuItemList;
    private String menuName;
    public List<Object> getMenuAd() { return menuAd; }
    public List<Object> getMenuItemList() { return menuItemList; }
    public String getMenuName() { return menuName; }
}
