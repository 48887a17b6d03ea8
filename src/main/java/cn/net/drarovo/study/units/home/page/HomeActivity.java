/*
 * Builds the home page from the block array in p.home.blocks. For each entry whose type is live,
 * menu or news, it inflates that block's layout, passes the block's controls to its block class
 * and receives a visibility flag. It then adds the block to ll_blocks, shown or hidden. Blocks
 * appear in array order, and entries of any other type add no view at all.
 */
package cn.net.drarovo.study.units.home.page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import cn.net.drarovo.study.R;
import cn.net.drarovo.study.units.home.blocks.LiveCourse;
import cn.net.drarovo.study.units.home.blocks.Menu;
import cn.net.drarovo.study.units.home.blocks.News;
import cn.net.drarovo.study.units.home.viewholder.HomeHolder;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 首页单元: 按 p.home.blocks 的顺序显示各区块, setUI 返回 false 的区块隐藏
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        LinearLayout llBlocks = findViewById(R.id.ll_blocks);
        JSONArray blocks = Pdu.dp.getJsonArray("p.home.blocks");
        // A missing block array leaves the page empty instead of failing.
        for (int i = 0; blocks != null && i < blocks.size(); i++) {
            JSONObject block = blocks.getJSONObject(i);
            String type = block.getString("type");
            View view;
            boolean visible;
            if ("live".equals(type)) {
                view = getLayoutInflater().inflate(R.layout.home_block_live, llBlocks, false);
                visible = LiveCourse.setUI(new HomeHolder.LiveViewHolder(view), this, block);
            } else if ("menu".equals(type)) {
                view = getLayoutInflater().inflate(R.layout.home_block_menu, llBlocks, false);
                // The menu block receives only the block's options string, while the live and news
                // blocks receive the whole block object.
                visible = new Menu().setUI(new HomeHolder.MenuViewHolder(view), this, block.getString("options"));
            } else if ("news".equals(type)) {
                view = getLayoutInflater().inflate(R.layout.home_block_news, llBlocks, false);
                visible = News.setUI(new HomeHolder.NewsViewHolder(view), this, block);
            } else {
                continue;
            }
            // Visibility is set before the view is added; GONE means an empty block takes no space
            // between its neighbours.
            CommonUtil.setRvVisibility(visible, view);
            llBlocks.addView(view);
        }
    }
}
