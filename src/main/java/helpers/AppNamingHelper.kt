/*
 * Keeps the Application passed in as app and defines nothing else.
 */
package helpers

import android.app.Application

class AppNamingHelper(val app: Application)
