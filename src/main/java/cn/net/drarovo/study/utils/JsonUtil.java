/*
 * Helpers over fastjson that read a value by dotted path and parse JSON array text into typed
 * beans.
 */
package cn.net.drarovo.study.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonUtil {
    /**
     * 按点分路径取值, 如 "btn.cmd_click.param"; 对象和数组取其 JSON 文本, 路径不存在时为 null
     */
    public static String getJsonData(JSONObject obj, String path) {
        Object value = obj;
        for (String key : path.split("\\.")) {
            // Once a step lands on something that is not an object, every later step gives null.
            // For {"a":"x"} the path "a.b" returns null, while {"a":{"b":[1]}} gives "[1]".
            value = value instanceof JSONObject ? ((JSONObject) value).get(key) : null;
        }
        return value == null ? null : value.toString();
    }

    /**
     * JSON 数组文本转列表, 文本无法解析时为 null
     */
    public static <T> List<T> toJSONArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (JSONException e) {
            return null;
        }
    }
}
