/*
 * Holds the URL, OkHttp client and SettingsStore that BadgesSocketApi receives.
 */
package connection

import okhttp3.OkHttpClient
import settings.SettingsStore

class BadgesConnector(val url: String, val client: OkHttpClient, val settingsStore: SettingsStore)
