/*
 * Constants shared across the app, grouped by use: integer request and result codes for screens
 * that return data, path pieces for the video player, string identifiers naming each unit, and one
 * broadcast action name. The unit identifiers are passed as the target when a unit is opened: the
 * launch screen passes STARTUP to CommonUtil.genClickEventJson and runs the result as an
 * "openUnit" command through Pdu. All values are compile-time constants except VIDEO_URL, which is
 * computed once, when this class is first loaded.
 */
package cn.net.drarovo.study;

import android.os.Environment;

/**
 *
 * 单元标识 ，子单元标识配置信息类
 *
 */
public class Config {
    /**
     * 服务器时间
     */
    public static final String serverTime = "serverTime";
    /**
     * Only declared here; keep the string unchanged so any reader of the same key still matches.
     */
    public static final String REBOOTTIME = "reboot";
    /***************用于单元跳转页面获取返回数据CODE值****************/
    public static final int UNIT_REQUEST_CODE = 1;
    /**
     * The codes run from 1 to 16 with no repeats, so a screen receiving a result can tell them
     * apart by value alone; a new code must not reuse any of these numbers.
     */
    public static final int UNIT_RESULT_CODE = 2;
    public static final int BACK_CODE = 3;
    public static final int CLOSE_UNIT_CODE = 4;
    public static final int EXER_PARSE_REQUEST_CODE = 5;
    public static final int EXER_PARSE_RESULT_CODE = 6;
    public static final int EXER_WRITE_NOTE_REQUEST_CODE = 7;
    public static final int EXER_WRITE_NOTE_RESULT_CODE = 8;
    public static final int EXER_MORE_NOTE_REQUEST_CODE = 9;
    public static final int EXER_MORE_NOTE_RESULT_CODE = 10;
    public static final int USER_NOTE_LIST_REQUEST_CODE = 11;
    public static final int USER_NOTE_LIST_RESULT_CODE = 12;
    public static final int USER_CENTER_REQUEST_CODE = 13;
    public static final int USER_CENTER_RESULT_CODE = 14;
    public static final int USER_ADDRESS_REQUEST_CODE = 15;
    public static final int USER_ADDRESS_RESULT_CODE = 16;
    /*****************用于单元播放器路径*****************/
    public static final String M3U8NAME = "/v.f220.m3u8";
    /**
     * Built by joining the external storage directory's string form with "/zjt/video/"; for
     * example, a directory of "/storage/emulated/0" gives "/storage/emulated/0/zjt/video/", always
     * ending in a slash.
     */
    public static final String VIDEO_URL = Environment.getExternalStorageDirectory() + "/zjt/video/";
    /*****************用于单元间跳转标识*****************/
    public static final String STARTUP = "startup";               //1.启动单元
    public static final String STARTUP_FIRST = "startup_first";   //2.启动引导单元
    public static final String HOME = "home";                     //3.首页单元
    public static final String PORTAL = "portal";                 //4.信息导航单元
    public static final String EXAM_ITEM = "exam_item";           //5.模拟考试首页单元
    public static final String EXER_CHAPTER = "exer_chapter";     //6.做题章节代表单元
    public static final String USER_LOGIN = "user_login";         //7.登录单元
    public static final String USER_REG = "user_reg";             //8.注册单元
    public static final String USER_SUBJECT="user_subject";       //9.中间==>科目
    public static final String USER_AREA="user_area";             //10.科目=地区
    public static final String USER_IDENTITY="user_identity";     //11.地区=身份
    public static final String USER_PORTFOLIO="user_portfolio";   //12.APP对接活动页面
    public static final String TOURIST_BINDING="tourist_binding"; //13.游客登录绑定
    public static final String USER_QUESTION_SET="user_question_set";     //14.我的=提问
    public static final String USER_QUESTION_SET_LIST="user_question_set_list";     //15.我的=提问列表
    public static final String USER_FEEDBACK = "user_feedback";  //16.用户=意见反馈
    public static final String USER_CENTER = "user_center";       //17.用户中心
    public static final String USER_NOTE = "user_note";           //18.用户中心=笔记
    public static final String USER_COURSE = "user_course";       //19.用户中心=课程==>>点播直播测试
    public static final String USER_ORDER = "user_order";         //20.用户中心=订单
    public static final String USER_COURSE_CENTER = "user_course_center";   //21.用户中心=课程
    /*
    * 用户中心内部单元间跳转
    * */
    public static final String USER_ORDER_DETAILS = "user_order_details"; //46.我的=订单详情跳转标识
    public static final String USER_ADDRESS = "user_address";      //47.用户中心=地址
    public static final String USER_FINDPASSWORD = "user_findpassword";  //48.用户找回密码单元标识
    public static final String USER_TRANSACTION = "user_transaction";    //49.交易流水
    public static final String USER_WRONGS = "user_wrongs";    //50.错题单元标识
    public static final String USER_WEBVIEW = "user_webview";  //51.webview 内嵌网页 标识
    /*
    * 直播   ==>>
    * */
    public static final String USER_COURSE_LIVE = "user_course_live";  //22=>用户中心=我的课程=>直播直播
    /*
    * 点播   ==>>
    * */
    public static final String USER_COURSE_VOD = "user_course_vod";    //23=>用户中心=我的课程=>在线点播
    /*
    * 进入=>=>
    * 用户 => 订单信息列表 单元 => 竞猜机会 单元 （用户中心内部跳转标识）
    * web => 竞猜抽奖       单元 =>
    * */
    public static final String COUPON_MY = "coupon_my";    //优惠券中心的标识
    /**
     * Each identifier is a distinct string, so no two units share a name.
     */
    public static final String COUPON_DETAILS = "coupon_details";    //订单提交页的标识
    public static final String DISTRIBUTION = "distribution";    //24.分销中心的标识
    /*
    *购物车 ==>>
    */
    public static final String SHOP_CART = "shop_cart";    //25.购物车标识
    public static final String SHOP_PRODUCTLIST = "shop_productlist"; //26.手册列表中专标识
    public static final String SHOP_PRODUCT = "shop_product";         //27.手册中专标识
    public static final String EXAM_DOEXAM = "exam_doexam";           //28.做模拟考试单元标识
    public static final String EXER_DOEXERCISE = "exer_doexercise";   //29.做题单元标识
    /*
    * 下载 ==>>>
    * */
    public static final String DOWNLOAD_MY = "download_my";   //30:我的下载
    public static final String DOWNLOAD_PREPARE_COURSEVIDEO = "download_prepare_coursevideo";   //31:可下载的课程视频
    public static final String DOWNLOAD_DOWNLOADING = "download_downloading";   //32:下载过程中

    /**
     * The sender and every receiver of this broadcast must use this exact string.
     */
    public static final String ACTION = "WXPayCallBack";   //33:接受微信支付回调广播的标识


}
