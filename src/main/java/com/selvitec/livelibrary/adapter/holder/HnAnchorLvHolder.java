/*
 * Caches a row's userMsg text view and holds the SocketFuserBean bound to that row, with no link
 * between the two.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.SocketFuserBean;

/**
 * 主播升级Item的ViewHolder
 */

public class HnAnchorLvHolder {

    public TextView mMsg;

    private SocketFuserBean mData;

    public HnAnchorLvHolder(View itemView) {
        super();
        this.mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    public void setData(SocketFuserBean data){
        // Stores the reference only; mMsg is not updated here.
        this.mData = data;
    }

    public SocketFuserBean getData() {
        return mData;
    }
}
