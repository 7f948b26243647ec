/*
 * Makes the random value and session id for a captcha request: call generateRandom first and pass
 * its 32 hex characters to generateSessionId, which prefixes the clock in hex.
 */
package com.welrania.qt.mvp.ui.utils;

import java.util.UUID;

/**
 * 图形验证码的会话: 每次获取验证码生成新的随机数和会话 id, 校验时随请求提交
 */
public class SessionUtils {

    public static String generateRandom() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generateSessionId(String random) {
        return Long.toHexString(System.currentTimeMillis()) + random;
    }
}
