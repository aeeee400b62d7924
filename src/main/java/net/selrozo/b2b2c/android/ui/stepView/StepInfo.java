/*
 * Holds one step's text plus two drawable resource ids, built by either of two constructors.
 */
package net.selrozo.b2b2c.android.ui.stepView;

public class StepInfo{

    public String des;
    public String process;
    public int drawableId;
    public int disDrawableId;

    public StepInfo(String des, String process, int drawField, int disDrawableId) {
        this.des = des;
        this.process = process;
        this.drawableId = drawField;
        this.disDrawableId = disDrawableId;
    }

    /**
     * This constructor never sets process, so it stays null and any reader of process must allow
     * for that.
     */
    public StepInfo(String des,int drawField, int disDrawableId) {
        this.des = des;
        this.drawableId = drawField;
        this.disDrawableId = disDrawableId;
    }

}
