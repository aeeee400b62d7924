/*
 * Holds one search key, which stays null unless filled reflectively, since nothing here sets it.
 */
package net.selrozo.b2b2c.android.model.bean;

public class SearchGoodsEvent {
    private String key;
    public String getKey() { return key; }
}
