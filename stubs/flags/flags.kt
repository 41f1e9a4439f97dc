// Stand-in for LaunchDarkly's Android SDK (the context key), which no registry here serves.
package flags

class ContextKey(val key: String)
