/*
 * Holds only a nested record type with a user name and an integer state.
 */
package net.selrozo.b2b2c.android.bean;

public class ContactList {
    public static class ListBean {
        private int state;
        private String userName;
        public int getState() { return state; }
        public String getUserName() { return userName; }
    }
}
