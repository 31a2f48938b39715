package app.usecase

/** The line menu's use case: one line's details. */
typealias MenuUseCase = LineDetailsUseCase
