package thermostat.app.core.base;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView extends MvpView {
    void startChild(SupportFragment fragment);

    void startForResult(SupportFragment fragment, int requestCode);

    void startWithPop(SupportFragment fragment);

    void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment);

    /**
     * Sets the result that the starter of this page receives when it closes.
     */
    void setFragmentResult(int resultCode, Bundle data);

    void closePage();

    void goBack();
}
