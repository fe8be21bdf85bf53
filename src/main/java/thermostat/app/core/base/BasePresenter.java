package thermostat.app.core.base;

/**
 * Joins a model and a view. The view is null once detached, so answers that come back later are
 * dropped.
 */
public abstract class BasePresenter<M extends BaseModel, V extends MvpView> {
    protected M model;
    protected V view;

    public abstract M getModel();

    public void attachView(M model, V view) {
        this.model = model;
        this.view = view;
        onAttached();
    }

    /**
     * Runs once the model and view are attached.
     */
    protected void onAttached() {
    }

    public void detachView() {
        view = null;
    }
}
