package app.thermostat.core.presenter.config;

import app.thermostat.core.contract.config.SsidListModel;
import app.thermostat.core.contract.config.SsidListPresenter;

/**
 * Makes the SSID list screen's presenter.
 */
public class SsidListPresenterFactory {

    public static SsidListPresenter newInstance() {
        return new SsidListPresenterImpl();
    }

    static class SsidListPresenterImpl extends SsidListPresenter {
        @Override
        public SsidListModel getModel() {
            return new SsidListModel() {
            };
        }

        @Override
        public void refresh() {
        }

        @Override
        public void onSsidSelected() {
        }

        @Override
        public void goBack() {
            view.closePage();
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onDestroy() {
        }
    }
}
