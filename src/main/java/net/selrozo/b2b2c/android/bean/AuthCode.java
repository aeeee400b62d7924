package net.selrozo.b2b2c.android.bean;

/** Answer of the SMS-code call: how long the code is valid and when another may be asked for (seconds). */
public class AuthCode {
    private int authCodeValidTime;
    private int authCodeResendTime;

    public int getAuthCodeValidTime() { return authCodeValidTime; }

    public int getAuthCodeResendTime() { return authCodeResendTime; }
}
