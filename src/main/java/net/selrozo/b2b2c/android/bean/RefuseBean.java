/*
 * A refusal message plus the member's name and photo.
 */
package net.selrozo.b2b2c.android.bean;

public class RefuseBean {
    public String refuseMessage;
    public String memberName;
    public String memberPhoto;
}
