/*
 * Carries one request's data in the LiveData value itself and its loading, done and error signals
 * in a second LiveData, state, and observe subscribes a callback to each. The set-style methods
 * check the thread, setting directly on the main thread and posting otherwise, while postData and
 * postError always post. Because the two streams are separate, an observer gets no ordering
 * between a data callback and a state callback.
 */
package app.network;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The result of one kind of request. Its value is the data; failures, loading and the end of a
 * request travel beside it, so observers can take each in its own callback. Every setter may be
 * called from any thread: off the main thread it posts.
 */
public class ResultLiveData<T> extends MutableLiveData<T> {

    /**
     * Kinds of State; observe maps ERROR to onError, LOADING to onLoading, and any other kind,
     * here DONE, to onDone.
     */
    private static final int LOADING = 0;
    private static final int DONE = 1;
    private static final int ERROR = 2;

    /** A loading, done or error signal, with the error's message. */
    private static final class State {
        final int kind;
        final String message;

        State(int kind, String message) {
            this.kind = kind;
            this.message = message;
        }
    }

    private final MutableLiveData<State> state = new MutableLiveData<>();

    private static boolean onMainThread() {
        // A thread without a looper has a null myLooper, which differs from the main looper, so
        // that thread takes the posting path.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void sendState(State value) {
        if (onMainThread()) {
            state.setValue(value);
        } else {
            // postValue keeps only the latest value until the main thread handles it, so
            // showLoading followed by complete from a worker thread can reach observers as done
            // alone, with no loading callback.
            state.postValue(value);
        }
    }

    private void sendData(T data) {
        if (onMainThread()) {
            setValue(data);
        } else {
            postValue(data);
        }
    }

    public void postData(T data) {
        postValue(data);
    }

    public void setData(T data) {
        sendData(data);
    }

    public void setResult(T data) {
        sendData(data);
    }

    public void postError(String message) {
        // Posts even on the main thread, so the error reaches observers on a later pass of the
        // main thread rather than at once.
        state.postValue(new State(ERROR, message));
    }

    public void setError(String message) {
        sendState(new State(ERROR, message));
    }

    public void fail(String message) {
        sendState(new State(ERROR, message));
    }

    public void showLoading() {
        sendState(new State(LOADING, null));
    }

    public void hideLoading() {
        sendState(new State(DONE, null));
    }

    public void complete() {
        sendState(new State(DONE, null));
    }

    public void observe(LifecycleOwner owner, Function1<? super T, Unit> onData,
                        Function1<? super String, Unit> onError) {
        // Loading and done signals are dropped here, since the null callbacks are skipped.
        observe(owner, onData, null, onError, null);
    }

    /** onDone runs after hideLoading() and after complete(). */
    public void observe(LifecycleOwner owner, Function1<? super T, Unit> onData, Function0<Unit> onLoading,
                        Function1<? super String, Unit> onError, Function0<Unit> onDone) {
        observe(owner, data -> onData.invoke(data));
        // state keeps its last value, so an observer added later, such as after a recreation,
        // receives the last error, loading or done signal again straight away.
        state.observe(owner, value -> {
            if (value.kind == ERROR) {
                if (onError != null) onError.invoke(value.message);
            } else if (value.kind == LOADING) {
                if (onLoading != null) onLoading.invoke();
            } else if (onDone != null) {
                onDone.invoke();
            }
        });
    }

    public void observeState(LifecycleOwner owner, Function1<? super T, Unit> onData,
                             Function1<? super String, Unit> onError) {
        observe(owner, onData, onError);
    }

    public void observeState(LifecycleOwner owner, Function1<? super T, Unit> onData, Function0<Unit> onLoading,
                             Function1<? super String, Unit> onError, Function0<Unit> onDone) {
        observe(owner, onData, onLoading, onError, onDone);
    }

    public void observeResult(LifecycleOwner owner, Function1<? super T, Unit> onData,
                              Function1<? super String, Unit> onError) {
        observe(owner, onData, onError);
    }

    public void observeWithStates(LifecycleOwner owner, Function1<? super T, Unit> onData, Function0<Unit> onLoading,
                                  Function1<? super String, Unit> onError, Function0<Unit> onDone) {
        observe(owner, onData, onLoading, onError, onDone);
    }
}
