package livestreams

// Retrofit service; the app's endpoints were not recovered.
interface LiveStreamsApi
