package app.di2

// Dagger's assisted-injection factory over a SwitchingProvider; index picks which factory.
internal class FactoryProvider(val provider: SwitchingProvider<*>, val index: Int)
