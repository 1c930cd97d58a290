/*
 * Holds a component and a provider. When the view model is cleared, it resolves an entry point on
 * the held component and calls clear on what that entry point's cleaner provider returns.
 */
package injection;

import androidx.lifecycle.ViewModel;

import app.component.ApplicationComponent;
import app.support.adapter.AppServiceAdapter;
import viewmodel.ViewModelCleaner;
import utils.AccessibilityUtils;

public final class ComponentViewModel extends ViewModel {
    public final ApplicationComponent component;
    public final AppServiceAdapter componentProvider;

    public ComponentViewModel(ApplicationComponent component, AppServiceAdapter componentProvider) {
        this.component = component;
        this.componentProvider = componentProvider;
    }

    /**
     * Runs when the owning store clears this view model, so the cleaner is reached only then.
     */
    @Override
    public final void onCleared() {
        ((ViewModelCleaner) ((ApplicationComponent) (RetainedComponentEntryPoint) AccessibilityUtils
                .getEntryPoint(RetainedComponentEntryPoint.class, this.component)).cleanerProvider.get()).clear();
    }
}
