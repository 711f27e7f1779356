/*
 * Interface with no members; implementing it adds nothing.
 */
package injectors;

public interface ActivityComponentInjector {
}
