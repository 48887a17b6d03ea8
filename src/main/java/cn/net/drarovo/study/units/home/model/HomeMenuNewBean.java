/*
 * One home menu entry: its name, icon name, subject keys and a click command. The command holds
 * cmdType and a Param whose unitKey, action and options match the keys that
 * CommonUtil.genClickEventJson writes. options stays untyped, so any JSON value fits there.
 */
package cn.net.drarovo.study.units.home.model;

import java.util.List;

/**
 * 首页菜单 (数据 p.menu 的一项)
 */
public class HomeMenuNewBean {
    public String name;
    public String icon;
    public List<String> subject_key;
    public Click click;

    public List<String> getSubject_key() {
        return subject_key;
    }

    public Click getClick() {
        return click;
    }

    public static class Click {
        public String cmdType;
        public Param param;

        public String getCmdType() {
            return cmdType;
        }

        public Param getParam() {
            return param;
        }
    }

    public static class Param {
        public String unitKey;
        public String action;
        public Object options;

        public String getUnitKey() {
            return unitKey;
        }
    }
}
