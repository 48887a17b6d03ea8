/*
 * Holders that look up the controls of the three home block layouts by id once, so the block
 * classes fill them without searching again. Each constructor casts the inflated block root to
 * LinearLayout, so every block layout needs a LinearLayout root or construction throws
 * ClassCastException.
 */
package cn.net.drarovo.study.units.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.drarovo.study.R;

/**
 * 首页各区块的控件 (区块布局的根即 llView)
 */
public class HomeHolder {
    public static class LiveViewHolder {
        public LinearLayout llView;
        public TextView tvTitle;
        public LinearLayout llReplace;
        public ImageView ivReplace;
        public TextView tvReplace;
        public ListView listView;

        public LiveViewHolder(View view) {
            llView = (LinearLayout) view;
            tvTitle = view.findViewById(R.id.tv_title);
            llReplace = view.findViewById(R.id.ll_replace);
            ivReplace = view.findViewById(R.id.iv_replace);
            tvReplace = view.findViewById(R.id.tv_replace);
            // findViewById gives null for any id missing from the layout, and that null fails only
            // later, when a block uses the field.
            listView = view.findViewById(R.id.lv_course);
        }
    }

    public static class MenuViewHolder {
        public LinearLayout llView;
        public RecyclerView recyclerView;

        public MenuViewHolder(View view) {
            llView = (LinearLayout) view;
            recyclerView = view.findViewById(R.id.rv_menu);
        }
    }

    public static class NewsViewHolder {
        public LinearLayout llView;
        public TextView tvTitle;
        public TextView tvAll;
        public ListView listView;

        public NewsViewHolder(View view) {
            llView = (LinearLayout) view;
            tvTitle = view.findViewById(R.id.tv_title);
            tvAll = view.findViewById(R.id.tv_all);
            listView = view.findViewById(R.id.lv_news);
        }
    }
}
