/*
 * Fills item_home_course rows from a list of HomeCourseBean. The course image loads through
 * Picasso into iv_img, and name, price and viewer count go into text views. A recycled row view is
 * reused as is, so every field is written on each call and nothing from an earlier item stays.
 */
package cn.net.drarovo.study.units.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.drarovo.study.R;
import cn.net.drarovo.study.units.home.model.HomeCourseBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeCourseAdapter extends ArrayAdapter<HomeCourseBean> {
    public HomeCourseAdapter(Context context, List<HomeCourseBean> list) {
        // Resource 0 is never used, because getView always inflates its own layout instead of
        // relying on ArrayAdapter's inflation.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_course, parent, false);
        }
        HomeCourseBean bean = getItem(position);
        Picasso.with(getContext()).load(bean.img).into((ImageView) convertView.findViewById(R.id.iv_img));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.name);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(bean.price);
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(bean.num);
        return convertView;
    }
}
