/*
 * Stand-in for the Easemob chat SDK's callback with a result value.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
