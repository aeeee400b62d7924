/*
 * Holds two Strings, leftVice and rightVice, each read through its own getter.
 */
package net.selrozo.b2b2c.android.bean;

public class Home69Item {
    private String leftVice;
    private String rightVice;
    public String getLeftVice() { return leftVice; }
    public String getRightVice() { return rightVice; }
}
