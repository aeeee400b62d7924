/*
 * Binds to one row view by caching its userMsg text view, and carries that row's SocketFuserBean.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.SocketFuserBean;

/**
 * 富豪等级Holder
 */

public class HnRichLvHolder {

    public TextView mMsg;

    private SocketFuserBean mData;

    public HnRichLvHolder(View itemView) {
        super();
        // The cast throws if the userMsg view is not a TextView.
        this.mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    public void setData(SocketFuserBean data){
        this.mData = data;
    }

    public SocketFuserBean getData() {
        return mData;
    }
}
