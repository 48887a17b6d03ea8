/*
 * Fills the home news block. The header text and the view-all button come from the block JSON, and
 * the items come from the news array stored for the user's subject group under
 * p.home_block.news.<group>. Only items whose area list holds all or the user's area are kept.
 * Tapping an item appends the app key, client code and version to its url, writes the url into the
 * list command param and runs the list command. Returns true only when at least one item is
 * listed.
 */
package cn.net.drarovo.study.units.home.blocks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.net.drarovo.study.BuildConfig;
import cn.net.drarovo.study.pdu.utils.Style;
import cn.net.drarovo.study.units.home.adapter.HomeNewsAdapter;
import cn.net.drarovo.study.units.home.model.HomeNewsBean;
import cn.net.drarovo.study.units.home.viewholder.HomeHolder;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.drarovo.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class News {
    public static boolean setUI(HomeHolder.NewsViewHolder holder, final Context context, JSONObject blocksObj) {
        boolean visiable = false;
        holder.tvAll.setTextColor(Style.gray2);
        String title=blocksObj.getString("title");
        String all=JsonUtil.getJsonData(blocksObj,"btn.label");
        final String cmdtype=JsonUtil.getJsonData(blocksObj,"btn.cmd_click.cmdType");
        final String param=JsonUtil.getJsonData(blocksObj,"btn.cmd_click.param");
        // Suffix for each item's number, e.g. number "120" and text "x" give "120x".
        String nums=JsonUtil.getJsonData(blocksObj,"list.text");
        String listCmdType=JsonUtil.getJsonData(blocksObj,"list.cmd_click.cmdType");
        final String listParam=JsonUtil.getJsonData(blocksObj,"list.cmd_click.param");
        holder.tvTitle.setText(title);
        holder.tvAll.setText(all);
        String areaKey=Pdu.dp.get("p.user.setting.area");
        String subjectgroup=Pdu.dp.get("p.user.setting.subjectgroup");
        JSONArray newsArray=Pdu.dp.getJsonArray("p.home_block.news."+subjectgroup);
        if (null!=newsArray){
            List<HomeNewsBean> list=new ArrayList<>();
            for (int i=0;i<newsArray.size();i++){
                JSONObject newsObj=newsArray.getJSONObject(i);
                // An item tagged with several areas is shown if any of them is all or matches the
                // user's area.
                if (newsObj.getJSONArray("area").contains("all") || newsObj.getJSONArray("area").contains(areaKey)) {
                    HomeNewsBean bean = new HomeNewsBean();
                    bean.tag = newsObj.getString("tag");
                    bean.time = newsObj.getString("time");
                    bean.title = newsObj.getString("title");
                    bean.url = newsObj.getString("url");
                    bean.number = newsObj.getString("number") + nums;
                    list.add(bean);
                }
            }
            if (list.size() > 0){
                visiable=true;
                CommonUtil.setRvVisibility(true,holder.llView);
                HomeNewsAdapter adapter=new HomeNewsAdapter(context,list);
                holder.listView.setAdapter(adapter);
                holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String url = list.get(position).url;
                        // The query parameters are joined onto the stored url with &, not ?.
                        url += "&appkey="+ BuildConfig.MYAPP_KEY +"&clientcode="+ CommonUtil.getclientcode(context.getApplicationContext()) +"&ver="+ BuildConfig.MYAPP_VERSION;
                        Log.e("TAG", "onItemClick: "+url );
                        // Writes the finished url into options.constructParam.wv.url of the list
                        // param template and runs the list command with the result.
                        String param = Pdu.dp.updateNode(listParam, "options.constructParam.wv.url", url);
                        Pdu.cmd.run(context, listCmdType, param);
                    }
                });
            }else{
                visiable = false;
                CommonUtil.setRvVisibility(false,holder.llView);
            }
        }
        // Bound on every call, even when no news array is stored; in that case the block's
        // visibility is left as it was and false is returned.
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(context,cmdtype,param);
            }
        });
        return visiable;
    }
}
