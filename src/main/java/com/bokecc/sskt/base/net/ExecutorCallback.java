/*
 * Relays an underlying call's results to an Executor: each failure or response is wrapped in a
 * FailureTask or ResponseTask and posted, so the wrapped callback runs on that executor's thread.
 */
package com.bokecc.sskt.base.net;

public class ExecutorCallback implements EasyCallback {

    public final ExecutorCallbackCall executorCall;
    public final EasyCallback callback;

    public ExecutorCallback(ExecutorCallbackCall executorCall, EasyCallback callback) {
        this.executorCall = executorCall;
        this.callback = callback;
    }

    @Override
    public void onFailure(EasyCall call, final Throwable e) {
        executorCall.executor.execute(new FailureTask(this, e));
    }

    @Override
    public void onResponse(EasyCall call, final EasyResponse response) {
        executorCall.executor.execute(new ResponseTask(this, response));
    }
}
