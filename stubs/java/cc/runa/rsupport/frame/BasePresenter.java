/*
 * Stand-in for cc.runa.rsupport's presenter base: the base activity or fragment attaches itself as
 * the view after createPresenter() and detaches on destroy; results reach mView while attached.
 */
package cc.runa.rsupport.frame;

public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
