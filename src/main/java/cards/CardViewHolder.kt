/*
 * Holds an ItemCardBinding, whose only view is the see-more text.
 */
package cards

import com.branelor.app.databinding.ItemCardBinding

class CardViewHolder(val binding: ItemCardBinding)
