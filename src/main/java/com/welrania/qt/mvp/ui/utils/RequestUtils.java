/*
 * Builds OkHttp request pieces: a header map for signed-in calls, a JSON body and a multipart
 * image part.
 */
package com.welrania.qt.mvp.ui.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.b.c_2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 构建请求: 登录态请求头, JSON 请求体, 上传文件
 */
public class RequestUtils {

    /**
     * 登录后保存的 token 和用户 id, 作为请求头 "token" 和 "userId"; 未登录时为空字符串
     */
    public static Map<String, String> buildAuthHeader(Context context) {
        // Each value is the c_2.a result for its key; null becomes "", so both headers are always
        // present.
        String token = c_2.a(context, "token");
        String userId = c_2.a(context, "id");
        Map<String, String> header = new HashMap<>();
        header.put("token", token == null ? "" : token);
        header.put("userId", userId == null ? "" : userId);
        return header;
    }

    public static RequestBody createJsonBody(String json) {
        // The charset in the media type makes OkHttp encode the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 上传的图片, 作为 multipart 的 "file" 部分
     */
    public static MultipartBody.Part createFilePart(String path) {
        File file = new File(path);
        // The part uses the file's own name as filename; the file is read only when the body is
        // written, so a missing path fails at send time, not here.
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
