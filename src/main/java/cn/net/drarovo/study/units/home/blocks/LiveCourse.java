/*
 * Builds the home-page live course block. It fills the header from the block JSON, then looks up
 * the course ids stored for the user's current subject. It keeps only the courses whose area_list
 * has a live entry and shows at most four of them in the holder's list. Both click handlers take
 * their command type and param from the block JSON, and the item handler also inserts the clicked
 * course's number. The filtered courses are kept in the static list, which the item listener reads
 * by position, so a later setUI call replaces what earlier listeners see.
 */
package cn.net.drarovo.study.units.home.blocks;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.net.drarovo.study.SkbApp;
import cn.net.drarovo.study.pdu.utils.Style;
import cn.net.drarovo.study.units.home.adapter.HomeCourseAdapter;
import cn.net.drarovo.study.units.home.model.HomeCourseBean;
import cn.net.drarovo.study.units.home.viewholder.HomeHolder;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.drarovo.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LiveCourse {
    /**
     * Shared by every call and every holder; it is cleared and refilled on each setUI run that
     * finds a course array for the subject.
     */
    public static List<HomeCourseBean> list = new ArrayList<>();
    public static int index=0;
    /**
     * Returns true only when at least one live course is listed; every false path hides llView
     * through CommonUtil.setRvVisibility.
     */
    public static boolean setUI(final HomeHolder.LiveViewHolder holder, final Context context, JSONObject blocksObject) {
        boolean visiable;
        holder.tvReplace.setTextColor(Style.gray2);
        String icon=JsonUtil.getJsonData(blocksObject,"icon");
        // The icon key from the block is mapped through the app style, then bound tinted gray2,
        // the same colour as the tvReplace text.
        icon= SkbApp.style.iconStr(icon);
        CommonUtil.bindImgWithColor(icon, Style.gray2,holder.ivReplace);
        String title=JsonUtil.getJsonData(blocksObject,"title");
        holder.tvTitle.setText(title);
        String replace=JsonUtil.getJsonData(blocksObject,"text");
        holder.tvReplace.setText(replace);
        String currency = JsonUtil.getJsonData(blocksObject, "list.currency");
        String studyNum = JsonUtil.getJsonData(blocksObject, "list.text");
        String listCmdType = JsonUtil.getJsonData(blocksObject, "list.cmd_click.cmdType");
        final String listParam = JsonUtil.getJsonData(blocksObject, "list.cmd_click.param");
        final String cmdtype = JsonUtil.getJsonData(blocksObject, "btn.cmd_click.cmdType");
        final String param = JsonUtil.getJsonData(blocksObject, "btn.cmd_click.param");
        // Overwrites the text set from the text key above, so tvReplace ends up showing btn.label.
        holder.tvReplace.setText(JsonUtil.getJsonData(blocksObject, "btn.label"));
        holder.llReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(context,cmdtype,param);
            }
        });
        String subjectKey=Pdu.dp.get("p.user.setting.subject");
        // Course ids are stored per subject under p.home_block.course.<subject>; each id is then
        // resolved to its full course object under p.course.<id>.
        JSONArray courseArray=Pdu.dp.getJsonArray("p.home_block.course."+subjectKey);
        if (null!=courseArray){
            List<HomeCourseBean> setList = new ArrayList<>();
            for (int i=0;i<courseArray.size();i++){
                JSONObject jsonObject=Pdu.dp.getJsonObject("p.course."+courseArray.getString(i));
                HomeCourseBean bean = new HomeCourseBean();
                // Free courses show a fixed label; otherwise the price is the currency text
                // followed by the amount of the first case, e.g. currency "¥" and amount "99" give
                // "¥99".
                if (jsonObject.getString("usability").equals("free")) {
                    bean.price = "免费";
                }else{
                    JSONObject caseObj = jsonObject.getJSONArray("case_list").getJSONObject(0);
                    bean.price=currency + caseObj.getString("amount");
                }
                bean.img=jsonObject.getString("img");
                bean.name=jsonObject.getString("name");
                bean.no=jsonObject.getString("no");
                // View count followed by the block's list.text, e.g. "120" and text "x" give
                // "120x".
                bean.num=jsonObject.getString("view_number")+studyNum;
                // only courses that include a live area are shown
                boolean hasLive = false;
                JSONArray area_list = jsonObject.getJSONArray("area_list");
                // Scans every area entry; a single entry of type live is enough to keep the
                // course.
                if (area_list != null && area_list.size() > 0){
                    for (int j = 0; j < area_list.size(); j++) {
                        if ("live".equals(area_list.getJSONObject(j).getString("type"))) {
                            hasLive = true;
                        }
                    }
                }
                if (hasLive) {
                    setList.add(bean);
                }
            }

            list.clear();
            // Caps the display at four: six live courses keep only the first four, in stored
            // order.
            if (setList.size() > 4) {
                list.addAll(setList.subList(0, 4));
            } else {
                list.addAll(setList);
            }
            if (list.size() >0){
                visiable=true;
                CommonUtil.setRvVisibility(true,holder.llView);
                HomeCourseAdapter adapter=new HomeCourseAdapter(context,list);
                holder.listView.setAdapter(adapter);
                holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Sets options.constructParam.no in the list.cmd_click.param template to
                        // the clicked course's no, so one command serves every row.
                        String param = Pdu.dp.updateNode(listParam, "options.constructParam.no", list.get(position).no);
                        Pdu.cmd.run(context, listCmdType, param);

                    }
                });
                // setList is at least as large as list here, so the button row is shown whenever
                // courses are listed.
                if (setList.size()>0){
                    holder.llReplace.setVisibility(View.VISIBLE);
                }else{
                    holder.llReplace.setVisibility(View.GONE);
                }

            }else{
                visiable=false;
                CommonUtil.setRvVisibility(false,holder.llView);
            }
        }else{
            // No course array is stored for this subject, so the block is hidden and false is
            // returned.
            CommonUtil.setRvVisibility(false,holder.llView);
            visiable=false;
        }
        return visiable;
    }
}
