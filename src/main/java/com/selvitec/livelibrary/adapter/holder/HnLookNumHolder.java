/*
 * Keeps the userMsg text view of a row and the SocketFuserBean assigned to it; setData and getData
 * only store and return that reference.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.SocketFuserBean;

/**
 * 观看人数Holder
 */

public class HnLookNumHolder {

    public TextView mMsg;

    private SocketFuserBean mData;

    public HnLookNumHolder(View itemView) {
        super();
        this.mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    public void setData(SocketFuserBean data){
        this.mData = data;
    }

    public SocketFuserBean getData() {
        return mData;
    }
}
