/*
 * Plain text fields of one home news item, including its link address and its read count.
 */
package cn.net.drarovo.study.units.home.model;

/**
 * 首页资讯
 */
public class HomeNewsBean {
    public String tag;
    public String time;
    public String title;
    public String url;
    public String number;
}
