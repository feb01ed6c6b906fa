package com.zoho.desk.asap.repositorys

import android.content.Context

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl

/**
 * A provider class responsible for obtaining instances of [ASAPHomeRepository].
 * This class ensures that only one instance of the repository is created and shared throughout the application,
 * implementing a singleton pattern.
 */
object ASAPRepositoryProvider {

    /**
     * Returns an instance of [ASAPHomeRepository]. If an instance does not already exist, it is created
     * using the provided context. Subsequent calls will return the same instance.
     * Also registers [onDataCleared] to run when the SDK data is cleared.
     *
     * @param context The application context used to create the repository.
     * @return The singleton instance of [ASAPHomeRepository].
     */
    fun getRepository(context: Context): ASAPHomeRepository {
        // The clear-data contract is registered on every call, before the instance check, not only
        // on first creation.
        ZohoDeskAPIImpl.getInstance(context).registerClearDataContract(::onDataCleared)
        // The context is used only when no instance exists yet.
        return ASAPHomeRepository.instance ?: ASAPHomeRepository(context).also { ASAPHomeRepository.instance = it }
    }

    /**
     * Called when the cached data is cleared.
     * This method resets the `loadedOnce` flag of the singleton instance of `ASAPHomeRepository` to false,
     * if that instance exists.
     *
     * @param context The application context.
     */
    fun onDataCleared(context: Context) {
        // The instance is kept rather than recreated; clearing only resets loadedOnce.
        ASAPHomeRepository.instance?.loadedOnce = false
    }
}
