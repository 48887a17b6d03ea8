/*
 * Binds home menu entries to item_home_menu views in a RecyclerView. Each row shows the entry name
 * and either shows or hides the icon by the showIcon flag. The icon image loads from the address
 * Style.iconStr gives for the entry's icon name. A tap is forwarded to the listener, if one is
 * set, with the row's current adapter position. setData swaps in a whole new list and redraws
 * every row.
 */
package cn.net.drarovo.study.units.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.drarovo.study.R;
import cn.net.drarovo.study.SkbApp;
import cn.net.drarovo.study.units.home.model.HomeMenuNewBean;
import cn.net.drarovo.study.utils.CommonUtil;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页菜单 (横向一行或网格)
 */
public class HorizontalTagAdapter extends RecyclerView.Adapter<HorizontalTagAdapter.MenuHolder> {
    private Context context;
    /**
     * Must not be null: getItemCount and onBindViewHolder read it directly.
     */
    private List<HomeMenuNewBean> list;
    private boolean showIcon;
    private OnItemClickLitener onItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public HorizontalTagAdapter(Context context, List<HomeMenuNewBean> list, boolean showIcon) {
        this.context = context;
        this.list = list;
        this.showIcon = showIcon;
    }

    /**
     * The caller's list is held, not copied, so later changes to it show on the next redraw.
     */
    public void setData(List<HomeMenuNewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        HomeMenuNewBean bean = list.get(position);
        holder.tvName.setText(bean.name);
        // false gives GONE, so a menu shown without icons leaves no gap where the icon would be.
        CommonUtil.setRvVisibility(showIcon, holder.ivIcon);
        Picasso.with(context).load(SkbApp.style.iconStr(bean.icon)).into(holder.ivIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the rows were bound
                // still receives the taps.
                if (onItemClickLitener != null) {
                    // getAdapterPosition gives the row's place at the moment of the tap, which can
                    // differ from the bound position once items move; it is NO_POSITION (-1) after
                    // the row is removed.
                    onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivIcon;

        MenuHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
