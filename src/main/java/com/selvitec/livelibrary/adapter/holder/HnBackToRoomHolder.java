/*
 * Holds the userMsg text view found once in a row view, plus the SocketFuserBean set for that row.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.SocketFuserBean;

/**
 * 回到房间Holder
 */

public class HnBackToRoomHolder {

    public TextView mMsg;

    private SocketFuserBean mData;

    public HnBackToRoomHolder(View itemView) {
        super();
        // Stays null if itemView has no child with id userMsg.
        this.mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    public void setData(SocketFuserBean data){
        this.mData = data;
    }

    public SocketFuserBean getData() {
        return mData;
    }
}
