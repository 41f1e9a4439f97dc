/*
 * Pairs a mutable selectable flag with the callback run when an attachment is clicked.
 */
package attachments

import com.branelor.attachments.ui.models.AttachmentUI

class AttachmentSelection(var selectable: Boolean, val onAttachmentClick: (AttachmentUI) -> Unit)
