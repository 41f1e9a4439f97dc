package schools

// Retrofit service; the app's endpoints were not recovered.
interface SchoolsApi
