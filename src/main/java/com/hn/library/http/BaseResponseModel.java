package com.hn.library.http;

/** Envelope of the live API, {"c":0,"m":"...","d":{...}}: c is 0 on success, m the message. */
public class BaseResponseModel {
    private int c;
    private String m;

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
