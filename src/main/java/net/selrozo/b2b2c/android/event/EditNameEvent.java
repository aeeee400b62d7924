/*
 * Pairs a nickname string with an int type, both public fields filled by the constructor.
 */
package net.selrozo.b2b2c.android.event;

/**
 * Describe：编辑昵称EventBus
 **/
public class EditNameEvent {
    /***名字 */
    public String  name;
    public int type;

    public EditNameEvent(int type,String name) {
        this.type = type;
        this.name = name;
    }
}
