/*
 * Carries a single shipName string, readable through its getter only.
 */
package net.selrozo.b2b2c.android.bean;

public class Ship {
    private String shipName;
    public String getShipName() { return shipName; }
}
