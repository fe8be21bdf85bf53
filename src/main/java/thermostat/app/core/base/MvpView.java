package thermostat.app.core.base;

/**
 * A view that makes its own presenter and shows what its requests do.
 */
public interface MvpView {
    BasePresenter createPresenter();

    void showToast(String message);

    void showLoading(String message);

    void dismissProgress();
}
