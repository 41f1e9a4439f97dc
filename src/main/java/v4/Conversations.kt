package v4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class ConversationsViewModel : ViewModel() {
    val firstVisiblePosition = MutableLiveData<Int>()
    val lastVisiblePosition = MutableLiveData<Int>()

    /** Loaded conversations by list index. */
    val conversations = MutableStateFlow<Map<Int, Any?>>(emptyMap())
}

/**
 * Loads the conversation at index of list into the view model. The last parameter is the
 * continuation slot of the compiled suspend lambda this class stands for; it is unused.
 */
class ConversationLoader(
    private val viewModel: ConversationsViewModel,
    private val list: List<*>,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads list[index] when run, so an index outside the list throws; update retries if
        // another writer changed the map meanwhile.
        viewModel.conversations.update { it + (index to list[index]) }
    }
}
