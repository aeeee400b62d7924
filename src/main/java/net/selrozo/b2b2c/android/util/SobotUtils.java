/*
 * Opens the customer-service chat SDK with a title and, in the longer overloads, a card text built
 * from goods or order fields.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/** Opens the customer-service chat, with a goods or order card when one is given. */
public class SobotUtils {
    public static void startChat(Context context, String title) {
        Information info = new Information();
        info.setTitle(title);
        SobotApi.startSobotChat(context, info);
    }

    public static void startChat(Context context, String title, Object commonId, String goodsName, String jingle, String image, String price) {
        Information info = new Information();
        info.setTitle(title);
        // The fields are joined line by line after a "goods" marker; a null field appears as the
        // text "null".
        info.setCard("goods " + commonId + "\n" + goodsName + "\n" + jingle + "\n" + image + "\n" + price);
        SobotApi.startSobotChat(context, info);
    }

    public static void afterSale(Context context, String ordersSn, String storeName, String image) {
        Information info = new Information();
        info.setTitle(storeName);
        // The store name is the title; the card holds the order number and the image on separate
        // lines.
        info.setCard("order " + ordersSn + "\n" + image);
        SobotApi.startSobotChat(context, info);
    }
}
