package coroutines

typealias CoroutineScopeHolder = pg.f_2

typealias DispatcherProvider = kg.y_2
