// Stand-in for Compose's DragAndDropTransferData: what a drag carries to View.startDragAndDrop.
package androidx.compose.ui.draganddrop

import android.content.ClipData

class DragAndDropTransferData(val clipData: ClipData, val localState: Any? = null, val flags: Int = 0)
