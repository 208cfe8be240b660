/*
 * Binds a list of Geofencing areas to swipeable list rows that show the area's name, its address
 * and an on/off switch icon, with a delete button beside them. Each tappable child is tagged with
 * its row position, and taps on the delete button, the switch and the row body go to the
 * OnSecClickListener with that position. openItem remembers the last touched swipe item, so
 * touching another row calls apply() on the earlier one. getCount and the tap handlers use the
 * list and the listener without null checks, so both setters must be called before the list is
 * shown. When the current family is not owned by the user, the delete area and the switch are
 * hidden.
 */
package com.videogo.securityArea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.videogo.data.family.FamilyRepository;
import com.videogo.map.R;
import com.videogo.model.map.Geofencing;
import com.videogo.presenter.PetLocatorContract;
import com.videogo.util.LocalInfo;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.recyclerview.EZRecyclerViewItem;

import java.util.List;

/**
 * AbsListView Adapter
 */
public class GeofencingListAdapter extends BaseAdapter implements View.OnClickListener, PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Held by reference from setSecurityAreaList, so changes to the caller's list show up on the
     * next getView.
     */
    public List<Geofencing> securityAreaList;
    public PetLocatorContract.Presenter presenter;
    public Context context;
    public OnSecClickListener secClickListener;

    /**
     * Position whose delete button was last tapped, or -1 for none; the next getView call puts it
     * back to -1.
     */
    public int openItemPosition = -1;

    /**
     * Swipe item that received the latest touch, kept so it can be closed when a different row is
     * touched.
     */
    public EZRecyclerViewItem openItem = null;

    /**
     * Read once from the current family; false hides the delete area and the switch in every row.
     */
    public Boolean owner = true;

    public void setOnSecClickListener(OnSecClickListener l) {
        this.secClickListener = l;
    }

    public GeofencingListAdapter(Context context, PetLocatorContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
        // Read only here, so a change of ownership reaches the rows only through a new adapter.
        owner = FamilyRepository.getCurrentFamilyVo().local().getOwner();
    }

    public void setSecurityAreaList(List<Geofencing> list) {
        securityAreaList = list;
    }

    @Override
    public int getCount() {
        return securityAreaList.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Geofencing getItem(int position) {
        // Returns null instead of throwing past the end: with 3 areas, position 3 gives null and
        // position 2 gives the last area.
        return securityAreaList.size() > position ? securityAreaList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever areas are added or removed.
        return position;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.tag_key_position);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // No view type is pinned, so PinnedSectionListView keeps no section header on top for this
        // adapter.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View contentView = convertView;
        // Inflates and looks up children only for a new row; a recycled row brings its ViewHolder
        // back from its tag.
        if (null == convertView) {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.security_area_sroll_item1, parent, false);
            holder.name = (TextView) contentView.findViewById(R.id.security_area_name);
            holder.address = (TextView) contentView.findViewById(R.id.security_area_addr);
            holder.switchIcon = (ImageView) contentView.findViewById(R.id.security_area_switch);
            holder.deleteBtn = (TextView) contentView.findViewById(R.id.deleteBtn);
            holder.pageLayout = (RelativeLayout) contentView.findViewById(R.id.layout_security_area_page);
            holder.layout = (ViewGroup) contentView.findViewById(R.id.security_area_layout);
            holder.rightLayout = (ViewGroup) contentView.findViewById(R.id.rightLayout);
            holder.scrollItem = (EZRecyclerViewItem) contentView.findViewById(R.id.scroll_item);
            contentView.setTag(holder);
            contentView.setTag(R.id.tag_key_position, position);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        // Clears the marker that a delete tap sets, so it lasts only until the next row is bound.
        if (openItemPosition >= 0) {
            openItemPosition = -1;
        }

        // Nothing sets these views back to visible, which holds only because owner stays fixed for
        // the adapter's life.
        if (!owner) {
            holder.rightLayout.setVisibility(View.GONE);
            holder.switchIcon.setVisibility(View.GONE);
        }

        // The same apply() call that closes a previously touched item runs on each bound row,
        // including recycled ones.
        holder.scrollItem.apply();
        holder.name.setText(securityAreaList.get(position).getName());
        holder.name.setTag(R.id.tag_key_position, position);
        holder.address.setText(securityAreaList.get(position).getGeographicName());
        holder.address.setTag(R.id.tag_key_position, position);

        // Picks the open or closed switch drawable from the area's enable flag.
        if (securityAreaList.get(position).realmGet$enable()) {
            holder.switchIcon.setBackground(LocalInfo.getInstance().getContext().getResources().getDrawable(R.drawable.icon_switch_open));
        } else {
            holder.switchIcon.setBackground(LocalInfo.getInstance().getContext().getResources().getDrawable(R.drawable.icon_switch_close));
        }

        // Recycled child views get the current position here, and the listeners below read it from
        // the tag when tapped.
        holder.switchIcon.setTag(R.id.tag_key_position, position);
        holder.deleteBtn.setTag(R.id.tag_key_position, position);
        holder.pageLayout.setTag(R.id.tag_key_position, position);
        // Sets the content layout to the screen width, whatever width the parent gives the row.
        ViewGroup.LayoutParams lp1 = holder.layout.getLayoutParams();
        lp1.width = LocalInfo.getInstance().getScreenWidth();
        holder.layout.setLayoutParams(lp1);

        // New listeners are attached on every bind; a delete tap records its position in
        // openItemPosition before reporting it.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openItemPosition = (Integer) v.getTag(R.id.tag_key_position);
                secClickListener.onDeleteClick(GeofencingListAdapter.this, v, (Integer) v.getTag(R.id.tag_key_position));
            }
        });
        holder.switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secClickListener.onSwitchClick(GeofencingListAdapter.this, v, (Integer) v.getTag(R.id.tag_key_position));
            }
        });
        // A plain tap on the row body is reported through onItemLongClick.
        holder.pageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secClickListener.onItemLongClick(GeofencingListAdapter.this, v, (Integer) v.getTag(R.id.tag_key_position));
            }
        });
        holder.scrollItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // close the previously opened item when another one is touched
                if (null != openItem && openItem != v) {
                    openItem.apply();
                }
                openItem = (EZRecyclerViewItem) v;
                // Returning false leaves the event unconsumed, so the swipe item still handles the
                // gesture itself.
                return false;
            }
        });
        return contentView;
    }

    /**
     * Child views looked up once per inflated row and stored as the row's tag.
     */
    public class ViewHolder {
        public TextView name;
        public TextView address;
        public ImageView switchIcon;
        public TextView deleteBtn;
        public RelativeLayout pageLayout;
        public ViewGroup layout;
        public ViewGroup rightLayout;
        public EZRecyclerViewItem scrollItem;
    }

    /**
     * Callbacks for actions on a list item.
     */
    public interface OnSecClickListener {
        void onItemLongClick(BaseAdapter adapter, View view, int position);

        void onDeleteClick(BaseAdapter adapter, View view, int position);

        void onSwitchClick(BaseAdapter adapter, View view, int position);
    }
}
