/*
 * Wraps a SharedPreferencesManager in a read-only property and nothing more.
 */
package launchlocal

import preferences.SharedPreferencesManager

class LaunchStore(val preferences: SharedPreferencesManager)
