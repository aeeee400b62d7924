// Stand-in for BaseRecyclerViewAdapterHelper (com.chad), which is not served here: only the members this project calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
