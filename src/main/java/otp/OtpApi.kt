package otp

// Retrofit service; the app's endpoints were not recovered.
interface OtpApi
