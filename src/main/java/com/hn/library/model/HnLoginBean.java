/*
 * Carries the logged-in user's profile, anchor and member flags, follower counts, income figures
 * and store link as plain fields read through getters, with no setters. The class and its nested
 * store type are Serializable, so the whole object can go through Java serialization, for example
 * as an Intent extra.
 */
package com.hn.library.model;

/** The live user as the live API sends it (snake_case names). */
public class HnLoginBean implements java.io.Serializable {
    /**
     * Every field is a String, numbers and flags included, so callers parse counts and amounts
     * themselves.
     */
    private String user_id;
    private String user_nickname;
    private String user_avatar;
    private String user_phone;
    private String user_intro;
    private String user_level;
    private String anchor_level;
    private String user_is_anchor;
    private String user_is_member;
    private String user_fans_total;
    private String user_follow_total;
    private String track;
    private String cash_income;
    private String freeze_income;
    private String today_expected_income;
    private String total_expected_income;
    private String total_income;
    private String store_certification_status;
    /**
     * Stays null unless filled, and getStore returns it unchecked.
     */
    private StoreBean store;

    public String getUser_id() { return user_id; }
    public String getUser_nickname() { return user_nickname; }
    public String getUser_avatar() { return user_avatar; }
    public String getUser_phone() { return user_phone; }
    public String getUser_intro() { return user_intro; }
    public String getUser_level() { return user_level; }
    public String getAnchor_level() { return anchor_level; }
    public String getUser_is_anchor() { return user_is_anchor; }
    public String getUser_is_member() { return user_is_member; }
    public String getUser_fans_total() { return user_fans_total; }
    public String getUser_follow_total() { return user_follow_total; }
    public String getTrack() { return track; }
    public String getCash_income() { return cash_income; }
    public String getFreeze_income() { return freeze_income; }
    public String getToday_expected_income() { return today_expected_income; }
    public String getTotal_expected_income() { return total_expected_income; }
    public String getTotal_income() { return total_income; }
    public String getStore_certification_status() { return store_certification_status; }
    public StoreBean getStore() { return store; }

    /**
     * Must stay Serializable. Serializing an HnLoginBean with a non-null store writes this object
     * too, and that would fail with NotSerializableException otherwise.
     */
    public static class StoreBean implements java.io.Serializable {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
