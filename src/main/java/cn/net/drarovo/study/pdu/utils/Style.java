/*
 * Lazily created singleton that maps icon names to image addresses, reading the Pdu data store on
 * every call.
 */
package cn.net.drarovo.study.pdu.utils;

import cn.net.liantigou.pdu.Pdu;

/**
 * 对话框和区块的样式 (在 Pdu.init 之后创建)
 */
public class Style {
    public static int gray2 = 0xFF999999;
    private static Style instance;

    public static Style getInstance() {
        if (instance == null) {
            instance = new Style();
        }
        return instance;
    }

    /**
     * 图标名对应的图片地址 (数据 p.style.icon.<name>), 没有时即为图标名本身
     */
    public String iconStr(String icon) {
        // For icon "x" the key is "p.style.icon.x"; when that entry is missing, "x" itself is
        // returned unchanged.
        String address = Pdu.dp.get("p.style.icon." + icon);
        return address != null ? address : icon;
    }
}
