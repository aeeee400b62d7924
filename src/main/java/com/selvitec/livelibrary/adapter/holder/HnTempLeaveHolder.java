/*
 * Holds a row's userMsg text view, looked up once at construction, and the SocketFuserBean later
 * attached with setData.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.SocketFuserBean;

/**
 * 暂时离开ViewHolder
 */

public class HnTempLeaveHolder {

    public TextView mMsg;

    private SocketFuserBean mData;

    public HnTempLeaveHolder(View itemView) {
        super();
        this.mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    /**
     * Passing null clears the stored bean; nothing else is changed.
     */
    public void setData(SocketFuserBean data){
        this.mData = data;
    }

    public SocketFuserBean getData() {
        return mData;
    }
}
