package com.belrivel.qzzj.net.netNew;

import cc.runa.rsupport.bean.DefaultEvent;
import cc.runa.rsupport.network.BaseResult;
import cc.runa.rsupport.utils.EventBusUtils;

import io.reactivex.disposables.Disposable;

/**
 * <p>描述：根据业务需要，对{@link ErrorHandleSubscriber}进行封装，数据交由子类处理
 */
public abstract class ResponseSubscriber<T> extends ErrorHandleSubscriber<T> {

    //是否展示加载动画
    private boolean showLoading = true;

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onNext(T result) {

        if (result instanceof BaseResult) {
            BaseResult baseResult = (BaseResult) result;
            // 202: 登陆失效
            if (baseResult.getCode() == 202) {
                EventBusUtils.sendEvent(new DefaultEvent<>("token_invalide"));
            }
        }
        onSuccess(result);
    }

    /**
     * 返回成功后的操作，需要在子类实现
     */
    public abstract void onSuccess(T result);

    @Override
    public void onError(Throwable t) {
        if (!onIntercept(t))
            super.onError(t);
    }

    /**
     * 拦截错误异常，根据业务需要自行决定是否使用框架的默认处理，该方法应该在{@link #onError}中执行
     *
     * @return true则拦截，false则不拦截，沿用默认对此异常的处理方式
     */
    protected boolean onIntercept(Throwable t) {
        return false;
    }
}
