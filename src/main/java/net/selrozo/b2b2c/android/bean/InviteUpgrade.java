/*
 * Holds invite-upgrade progress, three tasks and two goods lists kept as JSON text, which the two
 * getters turn into ItemGoods lists with Gson.
 */
package net.selrozo.b2b2c.android.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class InviteUpgrade {

    public class Task {
        public int inviteNum;
        public int state;
        public int equityAmount;
    }

    public class Progress {
        public int totalFriend;
        public int totalAmount;
    }

    public Progress progress;
    public Task task1 , task2 , task3;
    public String newPersonGoods;
    public List<String> message;
    public String recommondGoods;

    /**
     * Parses the string again on every call with a new Gson, so each call returns a fresh list and
     * edits to it are not kept; malformed JSON throws JsonSyntaxException.
     */
    public List<ItemGoods> getNewPersonGoods() {
        return new Gson().fromJson(newPersonGoods, new TypeToken<List<ItemGoods>>() {
        }.getType());
    }

    public List<ItemGoods> getRecommendGoods() {
        return new Gson().fromJson(recommondGoods, new TypeToken<List<ItemGoods>>() {
        }.getType());
    }
}
