package pushapi

// Retrofit service; the app's endpoints were not recovered.
interface PushApi

/**
 * Has no members; PushRepository takes it as deviceTokenSource.
 */
class PushApiConfig
