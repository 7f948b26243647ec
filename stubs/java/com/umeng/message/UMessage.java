// Stand-in for Umeng push's message.
package com.umeng.message;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    /** a custom message's payload */
    public String custom;
    public Map<String, String> extra = new HashMap<>();
}
