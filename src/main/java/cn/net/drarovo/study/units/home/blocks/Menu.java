/*
 * Renders the home menu block from the menu list stored at p.menu. It drops entries whose subject
 * key names neither all nor the user's current subject. The options string picks the layout: roll
 * gives a single horizontal row, and any other value gives a five-column grid. One adapter is kept
 * in the instance field; it is created on the first call that has menus and refilled by later
 * calls. Each call reattaches the click listener so that taps use the latest filtered list, and
 * the method returns whether any menu entry is shown.
 */
package cn.net.drarovo.study.units.home.blocks;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.net.drarovo.study.units.home.adapter.HorizontalTagAdapter;
import cn.net.drarovo.study.units.home.model.HomeMenuNewBean;
import cn.net.drarovo.study.units.home.viewholder.HomeHolder;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.drarovo.study.utils.DensityUtil;
import cn.net.drarovo.study.utils.JsonUtil;
import cn.net.drarovo.study.utils.LogUtil;
import cn.net.liantigou.pdu.Pdu;

import java.util.List;

public class Menu {
    /**
     * Null until the first call that has menus; later calls reuse it through setData instead of
     * building a new adapter.
     */
    HorizontalTagAdapter adapter = null;

    public boolean setUI(HomeHolder.MenuViewHolder holder, final Context context, String options) {
        boolean visiable;
        LinearLayout llView=holder.llView;
        String menu =Pdu.dp.get("p.menu");
        String subjectKey=Pdu.dp.get("p.user.setting.subject");
        // Parses the stored JSON into beans; a null result hides the whole block.
        final  List<HomeMenuNewBean> homeMenuBeans= JsonUtil.toJSONArray(menu, HomeMenuNewBean.class);
        if (homeMenuBeans!=null){
            // keep only menus for all subjects or the current subject
            for (int i=0;i<homeMenuBeans.size();i++) {
                if (!homeMenuBeans.get(i).getSubject_key().contains("all")) {
                    if(!homeMenuBeans.get(i).getSubject_key().contains(subjectKey)){
                        // Removing an item shifts the later items down one place, so i is stepped
                        // back to check the item that moved into slot i; with A, B, C and B
                        // removed at i=1, the loop next checks C at index 1.
                        homeMenuBeans.remove(i);
                        i--;
                    }
                }
            }
            if (homeMenuBeans.size()==0){
                visiable = false;
                CommonUtil.setRvVisibility(false,llView);
            }else{
                visiable=true;
                CommonUtil.setRvVisibility(true,llView);

                // Any value other than roll, including an empty string, takes the grid branch; a
                // null options throws here.
                if (options.equals("roll")) {
                    // The horizontal layout manager and the 15dp vertical margins are applied only
                    // when the adapter is first built; later calls only swap the data.
                    if (adapter == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
                        holder.recyclerView.setLayoutManager(layoutManager);
                        adapter=new HorizontalTagAdapter(context,homeMenuBeans,true);
                        holder.recyclerView.setAdapter(adapter);
                        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(0, DensityUtil.dp2px(context,15),0,DensityUtil.dp2px(context,15));
                        holder.recyclerView.setLayoutParams(lp);
                    } else {
                        adapter.setData(homeMenuBeans);
                    }
                }else{
                    // Unlike the roll branch, the grid layout manager and the 10dp side and 15dp
                    // vertical margins are reapplied on every call.
                    GridLayoutManager layoutManage = new GridLayoutManager(context,5);
                    holder.recyclerView.setLayoutManager(layoutManage);
                    if (adapter==null){
                        adapter=new HorizontalTagAdapter(context,homeMenuBeans,true);
                        holder.recyclerView.setAdapter(adapter);
                    }else{
                        adapter.setData(homeMenuBeans);
                    }
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(DensityUtil.dp2px(context,10),DensityUtil.dp2px(context,15),DensityUtil.dp2px(context,10),DensityUtil.dp2px(context,15));
                    holder.recyclerView.setLayoutParams(lp);
                }
                // Set after either branch, so the listener captures this call's homeMenuBeans,
                // which match the data just handed to the adapter.
                adapter.setOnItemClickLitener(new HorizontalTagAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HomeMenuNewBean menusBean = homeMenuBeans.get(position);
                        String cmdType = menusBean.getClick().getCmdType();
                        String unitKey = menusBean.getClick().getParam().getUnitKey();
                        String action = menusBean.getClick().getParam().action;
                        Object myoptions = menusBean.getClick().getParam().options;
                        // Builds the command param from the entry's unit key, options and action,
                        // then runs the entry's own cmdType with it.
                        String param = CommonUtil.genClickEventJson(unitKey, myoptions, action);
                        LogUtil.e("  unitKey  " + unitKey);
                        Pdu.cmd.run(context, cmdType, param);
                    }
                });
            }

        }else{
            visiable = false;
            CommonUtil.setRvVisibility(false,llView);
        }
        return visiable;
    }
}
