/*
 * Fills item_home_news rows from a list of HomeNewsBean, writing title, tag, time and read count
 * into four text views. A recycled row is reused, and all four fields are overwritten each time,
 * so no text from an earlier item stays.
 */
package cn.net.drarovo.study.units.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.net.drarovo.study.R;
import cn.net.drarovo.study.units.home.model.HomeNewsBean;

import java.util.List;

public class HomeNewsAdapter extends ArrayAdapter<HomeNewsBean> {
    public HomeNewsAdapter(Context context, List<HomeNewsBean> list) {
        // Passing resource 0 is fine only because getView never falls back to ArrayAdapter's own
        // inflation.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_news, parent, false);
        }
        HomeNewsBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.title);
        ((TextView) convertView.findViewById(R.id.tv_tag)).setText(bean.tag);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.time);
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(bean.number);
        return convertView;
    }
}
