// Stand-in for Compose UI's AndroidViewHolder, the view that wraps an Android view embedded in Compose.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.widget.FrameLayout

open class AndroidViewHolder(context: Context) : FrameLayout(context)
