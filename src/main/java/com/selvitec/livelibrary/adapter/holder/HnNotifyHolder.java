/*
 * Finds a row's userMsg text view once and stores the SocketFuserBean set for that row until
 * setData replaces it.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.SocketFuserBean;

/**
 * 礼物广播ViewHolder
 */

public class HnNotifyHolder {

    public TextView mMsg;

    private SocketFuserBean mData;

    public HnNotifyHolder(View itemView) {
        super();
        this.mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    public void setData(SocketFuserBean data){
        this.mData = data;
    }

    /**
     * Returns null until setData has been called.
     */
    public SocketFuserBean getData() {
        return mData;
    }
}
