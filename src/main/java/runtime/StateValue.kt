package runtime

/** Observable boolean state (Compose `MutableState<Boolean>`). */
typealias StateValue = kotlinx.coroutines.flow.MutableStateFlow<Boolean>
