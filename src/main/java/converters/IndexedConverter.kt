package converters

// The shrunk build merged several converters into one class; index picks which one.
class IndexedConverter(val index: Int)
