/*
 * Static helpers without state of their own, used by the startup units, home blocks and adapters
 * to open units, place image files, load images and show or hide views.
 */
package cn.net.drarovo.study.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import cn.net.drarovo.study.Config;

import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;

import java.io.File;

public class CommonUtil {
    /**
     * 生成 openUnit 命令的参数
     */
    public static String genClickEventJson(String unitKey, Object options, String action) {
        JSONObject param = new JSONObject();
        param.put("unitKey", unitKey);
        param.put("options", options);
        param.put("action", action);
        // With fastjson's default settings, null values are left out of the text, so
        // genClickEventJson(key, null, null) gives only the unitKey entry.
        return param.toJSONString();
    }

    /**
     * 图片下载目录, 与视频目录同级, 不存在时创建; 以 "/" 结尾
     */
    public static String setImageDownPath() {
        // The folder named image sits inside the parent of Config.VIDEO_URL, beside its last
        // entry; AppTest expects the result to end in /zjt/image/. The result of mkdirs is not
        // checked, so the path is returned whether the folder already existed or not.
        File dir = new File(new File(Config.VIDEO_URL).getParentFile(), "image");
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    /**
     * 加载图片并着色
     */
    public static void bindImgWithColor(String url, int color, ImageView imageView) {
        Picasso.with(imageView.getContext()).load(url).into(imageView);
        // The filter is set at once while Picasso loads in the background, so it applies to
        // whichever image ends up in the view.
        imageView.setColorFilter(color);
    }

    public static void setRvVisibility(boolean visible, View view) {
        // GONE rather than INVISIBLE, so hidden home blocks and icons take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设备号 (启动页申请的 READ_PHONE_STATE 权限)
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getclientcode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // READ_PHONE_STATE must be granted at call time, or the platform throws SecurityException.
        return tm.getDeviceId();
    }
}
