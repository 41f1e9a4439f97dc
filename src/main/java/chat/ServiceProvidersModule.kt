/*
 * An empty module class; AppComponent shares one instance across four module fields.
 */
package chat

class ServiceProvidersModule
