/*
 * Declares the badges API type and a repository holding one. The socket implementation carries its
 * connector, version code, settings store, socket factory and mapper.
 */
package badges

import com.google.android.gms.internal.measurement.l1_2
import connection.BadgesConnector
import core.CoreModule
import settings.SettingsStore

interface BadgesApi

// The badges API over the socket connection.
class BadgesSocketApi(
    val connector: BadgesConnector,
    val versionCode: Int,
    val settingsStore: SettingsStore,
    val webSocketFactory: l1_2,
    val mapper: CoreModule
) : BadgesApi

class BadgesRepository(val api: BadgesApi)
