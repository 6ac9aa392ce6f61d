/*
 * Gives callers an executor that runs tasks on the Android main thread. The shared instance is a
 * MainThreadProvider, whose getExecutor returns a fresh executor that posts each task to a handler
 * on the main looper.
 */
package app.room.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ExecutorProvider {

    public static final ExecutorProvider instance = new MainThreadProvider();

    public static ExecutorProvider getInstance() {
        return instance;
    }

    public Executor getExecutor(){ throw  null; }

    public static class MainThreadProvider extends ExecutorProvider {
        @Override
        public Executor getExecutor() {
            // Each call builds a new executor with its own handler.
            return new MainThreadExecutor();
        }

        public static class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                // Posting queues the task on the main thread even when execute is called from it,
                // so the task never runs inline.
                handler.post(r);
            }
        }
    }

}
