package androidx.lifecycle;

import app.executor.TaskExecutor;

/** A view model that runs its work on the app's task executor. */
public abstract class b_2 extends ViewModel {
    public b_2(TaskExecutor executor) {
    }
}
