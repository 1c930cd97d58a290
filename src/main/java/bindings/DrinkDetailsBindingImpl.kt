package bindings

// The drink details screen's binding and its header's binding (item_new_top_bar) under the names its fragment uses.
typealias DrinkDetailsBindingImpl = app.binding.DrinkDetailsBinding
typealias SelectionHeaderBinding = app.binding.ActionButtonsBinding
