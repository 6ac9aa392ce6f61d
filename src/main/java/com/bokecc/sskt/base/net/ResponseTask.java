/*
 * A Runnable posted by ExecutorCallback that turns a delivered response into the wrapped
 * callback's final outcome on the executor's thread: cancellation, an unsuccessful response or
 * success.
 */
package com.bokecc.sskt.base.net;

import java.io.IOException;

public class ResponseTask implements Runnable{

    public final ExecutorCallback executorCallback;
    public final EasyResponse response;

    public ResponseTask(ExecutorCallback executorCallback, EasyResponse response){
        this.executorCallback = executorCallback;
        this.response = response;
    }

    @Override
    public void run() {
        if(executorCallback.callback == null){
            return;
        }

        // Cancellation is checked when the task runs, not when the response arrived. A call
        // canceled in between reports an IOException even if its response succeeded.
        if (executorCallback.executorCall.delegate.isCanceled()) {
            executorCallback.callback.onFailure(executorCallback.executorCall, new IOException("Canceled"));
        } else {
            if(response.isSuccessful()){
                executorCallback.callback.onResponse(executorCallback.executorCall, response);
            }else{
                executorCallback.callback.onFailure(executorCallback.executorCall, new EasyResponseFailedException(response));
            }

        }
    }
}
