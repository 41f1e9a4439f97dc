/*
 * Declares SectionsApi with no members and a repository whose constructor only stores seven
 * dependencies, among them that interface, a scope holder and a dispatcher; neither type defines a
 * method, so no call order applies.
 */
package sections

import coroutines.CoroutineScopeHolder
import interceptors.AuthInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import mappers.IndexedMapper
import modules.ApiModule
import preferences.SharedPreferencesManager

// Retrofit service; the app's endpoints were not recovered.
interface SectionsApi

class SectionsRepository(
    val authInterceptor: AuthInterceptor,
    val api: SectionsApi,
    val apiModule: ApiModule,
    val scopeHolder: CoroutineScopeHolder,
    val mapper: IndexedMapper,
    val preferences: SharedPreferencesManager,
    val dispatcher: CoroutineDispatcher
)
