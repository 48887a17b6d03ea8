/*
 * Stand-in for the Pdu unit framework, which is not published anywhere the build can reach.
 * It holds only the members this app calls: the data tree (dp) that the framework's server
 * would fill, read here from pdu.json in the app's files folder, and the openUnit command (cmd).
 */
package cn.net.liantigou.pdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Pdu {
    private static final String TAG = "Pdu";
    public static final Data dp = new Data();
    public static final Cmd cmd = new Cmd();
    private static String unitFolderPath;
    private static JSONObject tree = new JSONObject();

    public static void init(Context context, String appKey, String version, String unitFolderPath) {
        Pdu.unitFolderPath = unitFolderPath;
        File file = new File(context.getFilesDir(), "pdu.json");
        try {
            tree = file.exists() ? JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        Log.i(TAG, "init " + appKey + " " + version + ", data " + (file.exists() ? file : "empty"));
    }

    /** The data tree, addressed by dotted paths such as "p.user.setting.subject". */
    public static class Data {
        private Object node(String path) {
            Object value = tree;
            for (String key : path.split("\\.")) {
                value = value instanceof JSONObject ? ((JSONObject) value).get(key) : null;
            }
            return value;
        }

        /** The value as text, objects and arrays as JSON; null when the path is missing. */
        public String get(String path) {
            Object value = node(path);
            return value == null ? null : value.toString();
        }

        public JSONArray getJsonArray(String path) {
            Object value = node(path);
            return value instanceof JSONArray ? (JSONArray) value : null;
        }

        public JSONObject getJsonObject(String path) {
            Object value = node(path);
            return value instanceof JSONObject ? (JSONObject) value : null;
        }

        /** Returns json with value set at the dotted path, making the objects missing on the way. */
        public String updateNode(String json, String path, Object value) {
            JSONObject root = json == null ? new JSONObject() : JSON.parseObject(json);
            JSONObject node = root;
            String[] keys = path.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof JSONObject)) {
                    node.put(keys[i], new JSONObject());
                }
                node = node.getJSONObject(keys[i]);
            }
            node.put(keys[keys.length - 1], value);
            return root.toJSONString();
        }
    }

    /** Commands; openUnit starts <unitFolderPath>.<unitKey>.page.<UnitKey>Activity. */
    public static class Cmd {
        public void run(Context context, String cmdType, String param) {
            if (!"openUnit".equals(cmdType)) {
                Log.w(TAG, "unknown command " + cmdType + " " + param);
                return;
            }
            String unitKey = JSON.parseObject(param).getString("unitKey");
            StringBuilder name = new StringBuilder();
            for (String part : unitKey.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> page;
            try {
                page = Class.forName(unitFolderPath + "." + unitKey + ".page." + name + "Activity");
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "unit not held: " + unitKey + " " + param);
                return;
            }
            Intent intent = new Intent(context, page).putExtra("param", param);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
