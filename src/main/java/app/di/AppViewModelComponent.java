/*
 * Hilt ViewModel component that also exposes the entry point for ViewModel factories.
 */
package app.di;

public abstract class AppViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
