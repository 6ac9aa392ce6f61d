/*
 * Wraps an EasyCall so that its callbacks are delivered through an Executor. Cancel, status and
 * request queries go straight to the delegate, and only enqueue changes behaviour. The posted
 * tasks later read the delegate's cancel state through the public delegate field.
 */
package com.bokecc.sskt.base.net;

import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;

public class ExecutorCallbackCall implements EasyCall {

    public final Executor executor;

    public final EasyCall delegate;

    public ExecutorCallbackCall(Executor executor, EasyCall delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public void enqueue(EasyCallback callback) {

        // The delegate gets an ExecutorCallback bound to this wrapper, so the user callback sees
        // this wrapper, not the delegate, as its call.
        delegate.enqueue(new ExecutorCallback(this, callback));
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public EasyCall clone() {
        // The clone wraps a fresh clone of the delegate.
        return new ExecutorCallbackCall(executor, delegate.clone());
    }

    @Override
    public Response execute() {
        return null;
    }
}
