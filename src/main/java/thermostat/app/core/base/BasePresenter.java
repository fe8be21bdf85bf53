package thermostat.app.core.base;

import com.talvefen.saswell.curv.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import thermostat.app.core.utils.ResUtils;

/**
 * Joins a model and a view. The view is null once detached, and what is still pending then is
 * dropped.
 */
public abstract class BasePresenter<M extends BaseModel, V extends MvpView> {
    protected M model;
    protected V view;
    protected final CompositeDisposable pending = new CompositeDisposable();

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
        pending.clear();
        view = null;
    }

    /**
     * Runs a request with the loading dialog up; its result goes to onSuccess, a failure's message
     * to the user.
     */
    protected <T> void request(Observable<T> call, final Consumer<T> onSuccess) {
        view.showLoading(ResUtils.getString(R.string.loading));
        pending.add(call.subscribe(result -> {
            view.dismissProgress();
            onSuccess.accept(result);
        }, error -> {
            view.dismissProgress();
            view.showToast(error.getMessage());
        }));
    }
}
