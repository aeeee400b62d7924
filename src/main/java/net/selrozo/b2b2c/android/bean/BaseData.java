package net.selrozo.b2b2c.android.bean;

/** The server envelope: code (200 ok, 400 error) and datas as JSON text. */
public class BaseData {
    private int code;
    private String datas;

    public BaseData(int code, String datas) {
        this.code = code;
        this.datas = datas;
    }

    public int getCode() {
        return code;
    }

    public String getDatas() {
        return datas;
    }
}
