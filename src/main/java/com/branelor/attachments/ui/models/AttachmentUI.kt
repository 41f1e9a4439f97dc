/*
 * Immutable attachment model; data-class equality compares both the id and the name.
 */
package com.branelor.attachments.ui.models

data class AttachmentUI(val id: Long, val name: String)
