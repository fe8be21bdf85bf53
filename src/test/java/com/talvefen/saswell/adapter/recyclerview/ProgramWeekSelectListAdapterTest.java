/*
 * Checks that ProgramWeekSelectListAdapter binds a ProgramWeekSelectItemInfo to a row, and that
 * tapping the row toggles both the row's CheckBox and the item's isChecked flag. A one-item
 * RecyclerView is laid out by hand so the adapter creates and binds that row.
 */
package com.talvefen.saswell.adapter.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.ProgramWeekSelectItemInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgramWeekSelectListAdapterTest {

    @Test
    public void rowShowsItsItemAndATapFlipsBoxAndItem() {
        ProgramWeekSelectItemInfo monday = new ProgramWeekSelectItemInfo();
        monday.itemTitle = "Monday";
        monday.isChecked = true;
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new ProgramWeekSelectListAdapter(R.layout.list_item_program_week_select_layout, Arrays.asList(monday)));
        // Without a measure and layout pass the RecyclerView has no children, and getChildAt(0)
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.getChildAt(0);
        CheckBox box = row.findViewById(R.id.cb_program_week_select);
        assertEquals("Monday", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(box.isChecked());

        // The tap goes to the row's layout, not to the box itself.
        row.findViewById(R.id.ll_list_item_program_week).performClick();
        assertFalse(box.isChecked());
        // The caller's own item changes, so the adapter works on the objects in the list it was
        // given.
        assertFalse(monday.isChecked);
        // A second tap shows the state flips each time rather than only being set or only cleared.
        row.findViewById(R.id.ll_list_item_program_week).performClick();
        assertTrue(box.isChecked() && monday.isChecked);
    }
}
