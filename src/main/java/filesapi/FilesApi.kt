package filesapi

// Retrofit services for files; the app's endpoints were not recovered.
interface FilesApi

/**
 * Declares no members, so it adds no calls beside FilesApi.
 */
interface FilesService
