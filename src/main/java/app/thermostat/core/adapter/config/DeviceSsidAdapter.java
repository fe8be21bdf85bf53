/*
 * Backs a list view with the device networks from a scan, one row per SsidInfo. SsidItemHolder
 * builds and fills each row, and setData swaps in a whole new list and asks the list to redraw.
 */
package app.thermostat.core.adapter.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvefen.saswell.adapter.listview.holder.SsidItemHolder;
import com.talvefen.saswell.model.domain.SsidInfo;

import java.util.List;

/**
 * The device networks found by a scan, a row each.
 */
public class DeviceSsidAdapter extends BaseAdapter {
    private List<SsidInfo> data;

    public DeviceSsidAdapter(List<SsidInfo> data) {
        this.data = data;
    }

    public void setData(List<SsidInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SsidInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made only when there is no view to reuse. Otherwise the recycled view's
        // tag is cast back, so each recycled row view must carry its SsidItemHolder as its tag.
        SsidItemHolder holder = convertView == null ? SsidItemHolder.create() : (SsidItemHolder) convertView.getTag();
        holder.setItem(getItem(position));
        return holder.getItemView();
    }
}
