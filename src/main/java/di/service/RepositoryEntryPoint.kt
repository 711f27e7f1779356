/*
 * Lets code that Hilt does not inject get a FirebaseRepository from SingletonComponent.
 */
package di.service

import app.repo.FirebaseRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun repository(): FirebaseRepository
}
