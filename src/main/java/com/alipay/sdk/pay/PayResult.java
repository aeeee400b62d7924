/*
 * Splits the raw text on ";" and keeps the brace-wrapped values of the resultStatus and result
 * keys. A field stays null if its key is absent or malformed, or if the input is null.
 */
package com.alipay.sdk.pay;

/**
 * The Alipay answer text "resultStatus={9000};memo={...};result={...}": its status and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf("={");
            if (eq < 0 || !part.endsWith("}")) continue;
            // For "result={ok}", eq is 6, so key is "result" and value is the text between "={"
            // and the final "}", here "ok".
            String key = part.substring(0, eq), value = part.substring(eq + 2, part.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
