package conversations

// Retrofit service; the app's endpoints were not recovered.
interface ConversationsApi
