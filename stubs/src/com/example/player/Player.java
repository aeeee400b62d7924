// Stand-in for the com.example.player video module, which is not served here: only the members this
// project calls. The player is the served JiaoZi video player.
package com.example.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

public class Player extends JzvdStd {
    /** The cover picture shown before playing. */
    public ImageView thumbImageView;

    public Player(Context context) {
        super(context);
        thumbImageView = posterImageView;
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = posterImageView;
    }
}
