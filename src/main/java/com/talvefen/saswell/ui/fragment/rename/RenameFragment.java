/*
 * Lets the user edit a device's title and save it to the cloud. initView reads the RenameInfo from
 * the arguments and fills the field with the old title. save trims the input and sends it through
 * DeviceListModelImpl; on success it sets a RESULT_OK result and closes the page, and on failure
 * it keeps the page open and toasts the error's message. The pending call is kept so that
 * onDestroy can dispose it.
 */
package com.talvefen.saswell.ui.fragment.rename;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.saswell.curv.R;
import com.talvefen.saswell.model.domain.RenameInfo;
import com.talvefen.saswell.ui.fragment.base.BaseFragment;

import core.mvp.app.model.devicelist.DeviceListModelImpl;

import io.reactivex.disposables.Disposable;

import thermostat.app.core.base.BasePresenter;

/**
 * Renames a device in the cloud; the page closes with its result so that the list reloads.
 */
public class RenameFragment extends BaseFragment {
    public static final String ARG_RENAME_INFO = "arg_rename_info";

    private RenameInfo info;
    private EditText etRename;
    /**
     * The in-flight rename call, or null before the first save; disposing it stops its callbacks
     * from reaching a destroyed page.
     */
    private Disposable renaming;

    public static RenameFragment newInstance(RenameInfo info) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_RENAME_INFO, info);
        RenameFragment fragment = new RenameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rename;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter, because this page calls the model itself.
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        info = (RenameInfo) getArguments().getSerializable(ARG_RENAME_INFO);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.rename);
        etRename = view.findViewById(R.id.et_rename);
        etRename.setText(info.oldTitle);
        view.findViewById(R.id.btn_title_back).setOnClickListener(v -> pop());
        view.findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        String title = etRename.getText().toString().trim();
        // A title made only of spaces trims to empty and is refused here, before any request is
        // sent.
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.empty_name));
            return;
        }
        showLoading(getString(R.string.loading));
        renaming = DeviceListModelImpl.newInstance().renameDevice(info.token, info.deviceId, title).subscribe(result -> {
            dismissProgress();
            setFragmentResult(Activity.RESULT_OK, null);
            pop();
        }, error -> {
            dismissProgress();
            showToast(error.getMessage());
        });
    }

    @Override
    public void onDestroy() {
        if (renaming != null) {
            renaming.dispose();
        }
        super.onDestroy();
    }
}
