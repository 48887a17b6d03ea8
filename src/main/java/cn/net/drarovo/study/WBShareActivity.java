package cn.net.drarovo.study;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享完成后跳转回本页面。
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
