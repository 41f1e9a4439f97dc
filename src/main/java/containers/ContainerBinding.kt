package containers

import com.branelor.app.databinding.ItemMessageBinding

/** Holds one message bubble's views. */
class ContainerBinding(val binding: ItemMessageBinding)
