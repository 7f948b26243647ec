/*
 * Parses the Alipay answer string into the status and result parts. Each ";"-separated part is
 * split at its first "=". Braces around the value are removed and only the two known keys are
 * kept. Null input leaves both parts empty.
 */
package com.welrania.qt.mvp.ui.easypay.alipay;

/**
 * The answer of the Alipay SDK's PayTask.pay, "resultStatus={9000};result={...};memo={...}", split
 * into the parts the app reads; a missing part is "".
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(String raw) {
        if (raw == null) {
            return;
        }
        // A part without "=" is skipped rather than failing the whole parse.
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            // Only a value wrapped in braces at both ends is unwrapped, so "{9000}" becomes "9000"
            // while "9000" stays as it is.
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys, such as memo, are read and then dropped; a repeated key keeps its last
            // value.
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
