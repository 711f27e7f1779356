/*
 * Interface with no methods for implementers to provide.
 */
package injectors;

public interface ViewModelInjector {
}
