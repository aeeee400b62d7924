// Stand-in for the Sobot customer-service SDK, which is not served here: only the members this project calls.
// A chat service is not rebuilt: a start request is kept (for a test to read) and nothing opens.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    public static Information lastStarted;

    public static void startSobotChat(Context context, Information info) {
        lastStarted = info;
    }

    public static void exitSobotChat(Context context) {
        lastStarted = null;
    }
}
