package core.ui.kit.widget.popup;

import android.content.Context;
import android.widget.PopupWindow;

import com.talvefen.saswell.model.domain.MultiProgramInfo;

import java.util.List;

/**
 * Lists a gateway's thermostats to copy the master's program to.
 */
public class ProgramCopyPopup extends PopupWindow {
    public interface OnProgramCopyListener {
        void onProgramCopy(List<MultiProgramInfo> selectedItems, String masterDeviceId);
    }

    private OnProgramCopyListener listener;

    public ProgramCopyPopup(Context context, int width, int height, List<MultiProgramInfo> programInfos) {
        super(width, height);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    public void setOnProgramCopyListener(OnProgramCopyListener listener) {
        this.listener = listener;
    }
}
