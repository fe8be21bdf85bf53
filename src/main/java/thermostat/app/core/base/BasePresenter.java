package thermostat.app.core.base;

import com.talvefen.saswell.curv.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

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

    /**
     * Checks once a second, for at most this many seconds, until the check answers true; progress
     * gets the share of the time gone, and done whether the check came true.
     */
    protected void poll(final int seconds, final Function<Long, Observable<Boolean>> check,
                        final Consumer<Integer> progress, final Consumer<Boolean> done) {
        pending.add(Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .concatMap(second -> check.apply(second).onErrorReturnItem(false).map(ok -> ok ? -1L : second + 1))
                .takeUntil(second -> second < 0 || second == seconds)
                .subscribe(second -> {
                    if (second < 0 || second == seconds) {
                        done.accept(second < 0);
                    } else {
                        progress.accept((int) (second * 100 / seconds));
                    }
                }));
    }
}
