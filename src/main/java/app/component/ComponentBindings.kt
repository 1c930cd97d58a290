package app.component

import dagger.hilt.components.SingletonComponent

/**
 * The singleton component's aggregated interface (Hilt's PheApplication_HiltComponents.SingletonC):
 * what the application-wide AppComponent is.
 */
interface ComponentBindings : SingletonComponent
