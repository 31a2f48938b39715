/*
 * The executor argument is not kept; subclasses such as LinesViewModel hold their own executor
 * reference.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import app.executor.TaskExecutor;

/** A view model that runs its work on the app's task executor. */
public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel(TaskExecutor executor) {
    }
}
