/*
 * Each StoreLabel keeps its own storeLabelList of the same type, so labels form a tree of any
 * depth.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/** A store's goods category, with its sub-categories. */
public class StoreLabel {
    private int storeLabelId;
    private String storeLabelName;
    private int storeId;
    private List<StoreLabel> storeLabelList;

    /**
     * Leaves storeLabelId at 0, and keeps the child list as passed, without copying it and
     * including null.
     */
    public StoreLabel(String storeLabelName, int storeId, List<StoreLabel> storeLabelList) {
        this.storeLabelName = storeLabelName;
        this.storeId = storeId;
        this.storeLabelList = storeLabelList;
    }

    public int getStoreLabelId() { return storeLabelId; }
    public String getStoreLabelName() { return storeLabelName; }
    public int getStoreId() { return storeId; }
    public List<StoreLabel> getStoreLabelList() { return storeLabelList; }
}
