/*
 * Looks up the level badge, level view, content text and anchor text of a message row once, and
 * holds the HnReceiveSocketBean bound to that row for later reads through getData.
 */
package com.selvitec.livelibrary.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.hn.library.view.HnSkinTextView;
import com.hn.library.view.LevelView;
import com.selvitec.livelibrary.R;
import com.selvitec.livelibrary.model.bean.HnReceiveSocketBean;

/**
 * 消息ViewHolder基类
 */

public class HnBaseHolder {

    //等级
    public HnSkinTextView mLevel;
    public LevelView mLevelView;
    //内容
    public TextView mContent;
    //主播标志
    public TextView tvAnchor;

    private HnReceiveSocketBean mData;

    public HnBaseHolder(View itemView) {
        // Each lookup searches the itemView hierarchy; a missing id leaves that field null, and a
        // view of another class fails the cast.
        super();
        this.mLevel = (HnSkinTextView) itemView.findViewById(R.id.tv_level);
        this.mLevelView = (LevelView) itemView.findViewById(R.id.mLevelView);
        this.mContent = (TextView) itemView.findViewById(R.id.tv_content);
        this.tvAnchor = (TextView) itemView.findViewById(R.id.tv_anchor);
    }

    public void setData(HnReceiveSocketBean data){
        this.mData = data;
    }

    public HnReceiveSocketBean getData() {
        return mData;
    }
}
