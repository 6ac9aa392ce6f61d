/*
 * A Runnable posted by ExecutorCallback that passes a failure to the wrapped callback, with the
 * executor-wrapping call as its source.
 */
package com.bokecc.sskt.base.net;

public class FailureTask implements Runnable {

    public final ExecutorCallback executorCallback;
    public final Throwable throwable;

    public FailureTask(ExecutorCallback executorCallback, Throwable throwable){
        this.executorCallback = executorCallback;
        this.throwable = throwable;
    }

    @Override
    public void run() {

        // With a null callback the failure is dropped silently.
        if(executorCallback.callback == null) return;

        executorCallback.callback.onFailure(executorCallback.executorCall, throwable);

    }
}
