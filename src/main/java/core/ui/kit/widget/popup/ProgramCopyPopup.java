/*
 * Shows a popup that lists MultiProgramInfo rows with a selectable adapter and reports the chosen
 * rows, with the id of the selected master row, to a listener when OK is pressed. The popup is
 * dismissed before the listener runs, so the listener is free to open other UI.
 */
package core.ui.kit.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.talvefen.saswell.adapter.recyclerview.MultiProgramListAdapter;
import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.MultiProgramInfo;

import java.util.List;

/**
 * Lists a gateway's thermostats with the master preselected; OK hands on the ticked ones and the
 * master's id, to copy the master's program to them.
 */
public class ProgramCopyPopup extends PopupWindow {
    /**
     * Receives the whole current selection together with the thermostat id of a selected row
     * marked as master.
     */
    public interface OnProgramCopyListener {
        void onProgramCopy(List<MultiProgramInfo> selectedItems, String masterDeviceId);
    }

    /**
     * Stays null until setOnProgramCopyListener is called; OK then only dismisses the popup.
     */
    private OnProgramCopyListener listener;

    public ProgramCopyPopup(Context context, int width, int height, List<MultiProgramInfo> programInfos) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_program_copy, null), width, height);
        View view = getContentView();
        // The adapter owns the selection state that the OK handler reads back through
        // getSelectedItems.
        final MultiProgramListAdapter adapter = new MultiProgramListAdapter(R.layout.list_item_multi_program_layout, programInfos);
        RecyclerView list = view.findViewById(R.id.rv_program_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            // Only rows marked as master trigger the listener, and each one does so with the full
            // selection. If no master row is selected, nothing is reported. If two master rows are
            // selected, the listener is called twice, once with each master's id.
            for (MultiProgramInfo item : adapter.getSelectedItems()) {
                if (item.isMaster && listener != null) {
                    listener.onProgramCopy(adapter.getSelectedItems(), item.thermostatId);
                }
            }
        });
    }

    /**
     * Sets both flags together, because a PopupWindow needs focus as well as outside touches
     * before a touch outside can dismiss it.
     */
    public void setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    public void setOnProgramCopyListener(OnProgramCopyListener listener) {
        this.listener = listener;
    }
}
