package viewmodel

/** The extras a view-model initializer receives (androidx.lifecycle's). */
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
