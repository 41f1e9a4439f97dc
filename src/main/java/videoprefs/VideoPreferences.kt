/*
 * Wraps a PreferencesWrapper as a property and defines nothing else.
 */
package videoprefs

import prefs.PreferencesWrapper

class VideoPreferences(val preferences: PreferencesWrapper)
