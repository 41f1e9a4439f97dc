package mappers

// The shrunk build merged several mappers into one class; index picks which one.
class IndexedMapper(val index: Int)
