/*
 * Component interface with a getter that returns a FirebaseRepository.
 */
package injectors;

import app.repo.FirebaseRepository;

public interface ServiceComponentInjector {
  FirebaseRepository getDrinkRepositoryDependency();
}
