/*
 * Shows Baidu map POI search results as rows carrying the place name, and reports a tap on a row
 * to the OnSecClickListener with that row's position. The list is set with setPoiList and held by
 * reference, and the listener is set with setOnSecClickListener. getCount and the tap handler use
 * both without null checks, so they must be set before the list is shown.
 */
package com.videogo.securityArea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.videogo.map.R;
import com.videogo.presenter.PetLocatorContract;

import java.util.List;

/**
 * AbsListView Adapter
 */
public class PoiListAdapter extends BaseAdapter implements View.OnClickListener {

    public List<PoiInfo> mPoiInfoList;
    public PetLocatorContract.Presenter mPresenter;
    public Context mContext;
    public OnSecClickListener secClickListener;

    public void setOnSecClickListener(OnSecClickListener l) {
        this.secClickListener = l;
    }

    public PoiListAdapter(Context context, PetLocatorContract.Presenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    public void setPoiList(List<PoiInfo> list) {
        mPoiInfoList = list;
    }

    @Override
    public int getCount() {
        return mPoiInfoList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        // Positions at or past the end give null; with 2 results, position 2 returns null.
        return mPoiInfoList.size() > position ? mPoiInfoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it is not stable when the results change.
        return position;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View contentView = convertView;
        // Inflates only when no recycled row is given; otherwise the cached holder is reused.
        if (null == convertView) {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_poi_list_keyword, parent, false);
            holder.name = (TextView) contentView.findViewById(R.id.poi_info_name);
            holder.layout = (ViewGroup) contentView.findViewById(R.id.poi_info_layout);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        holder.name.setText(mPoiInfoList.get(position).getName());
        holder.name.setTag(R.id.tag_key_position, position);
        // Tags the tappable layout with the current position so a recycled row reports its new
        // index.
        holder.layout.setTag(R.id.tag_key_position, position);

        // A new listener is made on each bind; it reads the position from the tag rather than
        // capturing it.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secClickListener.onPoiItemClick(PoiListAdapter.this, v, (Integer) v.getTag(R.id.tag_key_position));
            }
        });
        return contentView;
    }

    public class ViewHolder {
        public TextView name;
        public ViewGroup layout;
    }

    /**
     * Callback for clicks on a POI item.
     */
    public interface OnSecClickListener {
        void onPoiItemClick(BaseAdapter adapter, View view, int position);
    }
}
