// Stand-in for the Android support annotations: marks code that must run off the main thread.
package android.support.annotation

/**
 * Functions only; the support annotation also fits classes, constructors and parameters.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerThread
