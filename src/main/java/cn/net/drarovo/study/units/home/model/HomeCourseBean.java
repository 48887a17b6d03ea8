/*
 * Plain fields of one live course on the home page; every value, price and viewer count included,
 * stays text.
 */
package cn.net.drarovo.study.units.home.model;

/**
 * 首页直播课程
 */
public class HomeCourseBean {
    public String price;
    public String img;
    public String name;
    public String no;
    public String num;
}
