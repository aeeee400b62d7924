package com.selvitec.livelibrary.util;

import android.content.Context;
import android.content.Intent;

import com.selvitec.livelibrary.ui.anchor.activity.HnAnchorActivity;

/** Enters an anchor's live room as audience (the room is a stand-in: see HnAnchorActivity). */
public class HnLiveSwitchDataUitl {
    public static void joinRoom(Context context, String anchorId, String storeId) {
        context.startActivity(new Intent(context, HnAnchorActivity.class).putExtra("anchor_id", anchorId == null ? "" : anchorId)
                .putExtra("store_id", storeId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
