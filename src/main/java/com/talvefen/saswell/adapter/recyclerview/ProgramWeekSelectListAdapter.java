/*
 * Shows each ProgramWeekSelectItemInfo as a titled checkbox row. Tapping anywhere on the row flips
 * the item's isChecked flag and the checkbox together, so the data list itself holds the
 * selection.
 */
package com.talvefen.saswell.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ProgramWeekSelectItemInfo;

import java.util.List;

public class ProgramWeekSelectListAdapter extends BaseQuickAdapter<ProgramWeekSelectItemInfo, BaseViewHolder> {


    public ProgramWeekSelectListAdapter(int layoutResId, List<ProgramWeekSelectItemInfo> data) {
        super(layoutResId, data);
        setupAnimation();
    }

    private void setupAnimation() {
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProgramWeekSelectItemInfo item) {
        try {
            holder.setText(R.id.tv_title, item.itemTitle);
            // The checkbox is always restored from item.isChecked, so a recycled row never shows
            // the state of a previous item.
            holder.setChecked(R.id.cb_program_week_select, item.isChecked);
            // The listener is replaced on each bind, so a tap always changes the item currently
            // shown in this row.
            holder.getView(R.id.ll_list_item_program_week).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new state is the opposite of what the checkbox shows now; for example, a
                    // checked box sets isChecked to false and then unticks the box.
                    item.isChecked = !((CheckBox) holder.getView(R.id.cb_program_week_select)).isChecked();
                    holder.setChecked(R.id.cb_program_week_select, item.isChecked);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
