/*
 * Checklist for sharing one thermostat's program with others. One item is the master, and the user
 * ticks further items to join it. selectedItems holds the master plus the ticked items and is what
 * getSelectedItems returns. masterItem names the current master, and each item's isMaster and
 * isChecked flags are updated to match. Every change calls notifyDataSetChanged, so convert
 * redraws all rows from this shared state.
 */
package com.talvefen.saswell.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.MultiProgramInfo;

import thermostat.app.core.utils.ResUtils;
import thermostat.app.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiProgramListAdapter extends BaseQuickAdapter<MultiProgramInfo, BaseViewHolder> {
    /**
     * Null when no item in the data is flagged as master.
     */
    MultiProgramInfo masterItem;
    /**
     * Membership is tested with List.contains, which uses the equals method of MultiProgramInfo.
     */
    private List<MultiProgramInfo> selectedItems = new ArrayList<>();

    public MultiProgramListAdapter(int layoutResId, List<MultiProgramInfo> data) {
        super(layoutResId, data);
        setupAnimation();

        // Selection is seeded from the isMaster flags. If several items carry the flag, all of
        // them are selected, and the last one becomes masterItem.
        for (int i = 0; i < data.size(); i++) {
            MultiProgramInfo temp = data.get(i);
            if (temp.isMaster) {
                masterItem = temp;
                selectedItems.add(temp);
            }
        }
    }

    private void setupAnimation() {
        openLoadAnimation();
        // With isFirstOnly(false), the load animation plays every time a row comes into view, not
        // only the first time.
        isFirstOnly(false);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns the adapter's own list, so callers see later changes and any change they make
     * affects the adapter.
     */
    public List<MultiProgramInfo> getSelectedItems() {
        return selectedItems;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiProgramInfo item) {
        try {
            holder.setText(R.id.tv_thermostat_name, item.thermostatTitle);
            // The checkbox reflects selectedItems rather than the item's flag, so a recycled row
            // shows the current selection.
            if (selectedItems.contains(item)) {
                holder.setChecked(R.id.cb_multi_program_select, true);
            } else {
                holder.setChecked(R.id.cb_multi_program_select, false);
            }
            if (masterItem != null) {
                // The master is matched by thermostatId. Its row gets the master label and
                // checkbox marked as selected.
                if (masterItem.thermostatId.equals(item.thermostatId)) {
                    holder.getView(R.id.tv_multi_program_master).setSelected(true);
                    holder.getView(R.id.cb_multi_program_select).setSelected(true);
                    item.isChecked = true;
                } else {
                    holder.getView(R.id.tv_multi_program_master).setSelected(false);
                }
            }

            // The listener is set again on each bind so that it captures this row's item.
            holder.getView(R.id.fl_multi_program_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only thermostats with the master's part number can share its program; with
                    // no master there is no program to share.
                    if (masterItem != null && masterItem.partNum.equals(item.partNum)) {
                        if (selectedItems.contains(item)) {
                            for (int i = 0; i < selectedItems.size(); i++) {
                                // Matching is by thermostatId, and the master is skipped, so a tap
                                // on the master's checkbox never removes it.
                                if (selectedItems.get(i).thermostatId.equals(item.thermostatId) && !item.isMaster) {
                                    selectedItems.remove(i);
                                    notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An unticked item with the master's part number is appended to the
                            // selection.
                            selectedItems.add(item);
                            item.isChecked = true;
                            notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.program_no));
                    }
                }
            });

            holder.getView(R.id.tv_multi_program_master).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected label marks the row that is already master, so tapping it changes
                    // nothing.
                    if (!view.isSelected()) {
                        // The old master, if any, loses its flag first; a different part number
                        // clears the whole selection because the others cannot share the new
                        // master's program.
                        if (masterItem != null) {
                            masterItem.isMaster = false;
                            if (!item.partNum.equals(masterItem.partNum))
                                selectedItems.clear();
                        }

                        // An item that is already ticked is removed and appended again as the new
                        // master, so it stays in the list only once.
                        if (selectedItems.contains(item)) {
                            for (int i = 0; i < selectedItems.size(); i++) {
                                if (item.thermostatId.equals(selectedItems.get(i).thermostatId)) {
                                    selectedItems.remove(i);
                                    masterItem = item;
                                    masterItem.isMaster = true;
                                    item.isChecked = true;
                                    selectedItems.add(item);
                                    notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An item that was not ticked becomes master and is appended to the
                            // selection.
                            masterItem = item;
                            masterItem.isMaster = true;
                            item.isChecked = true;
                            selectedItems.add(item);
                            notifyDataSetChanged();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
