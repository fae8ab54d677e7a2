/*
 * Stand-in for cc.runa.rsupport's Rx observer: subscription goes to onHandlePrepare, a result to
 * onHandleSuccess unless it is a BaseResult whose code is not 200, which goes to
 * onHandleError(code, msg) like a failed request (the HTTP status, or -1 without one).
 */
package cc.runa.rsupport.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onHandlePrepare(d);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResult && ((BaseResult) t).getCode() != 200) {
            onHandleError(((BaseResult) t).getCode(), ((BaseResult) t).getMsg());
        } else {
            onHandleSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage());
    }

    @Override
    public void onComplete() {
        onHandleComplete();
    }

    protected abstract void onHandlePrepare(Disposable d);

    protected abstract void onHandleSuccess(T t);

    protected abstract void onHandleError(int code, String msg);

    protected abstract void onHandleComplete();
}
