package com.example.player;

import android.content.Context;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/** Video player of the business-school materials: JiaoZi's standard player, its cover picture as thumbImageView. */
public class Player extends JzvdStd {
    public ImageView thumbImageView;

    public Player(Context context) {
        super(context);
        thumbImageView = posterImageView;
    }
}
