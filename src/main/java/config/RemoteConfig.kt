/*
 * An empty class; AppComponent.inject gives the application a new instance on each call.
 */
package config

class RemoteConfig
