package thermostat.app.core.base;

/**
 * A view that makes its own presenter.
 */
public interface MvpView {
    BasePresenter createPresenter();
}
