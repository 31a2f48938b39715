/*
 * Holds text-field value types and the lambda pair that saves a TextFieldValue as a three-element
 * list and rebuilds it. Both lambdas must keep the same order: text, selection, and composition as
 * a packed Long or null.
 */
package app.text

import app.textinput.TextFieldValue

/** Text of a text field (Compose `AnnotatedString` without styles); prints as its text. */
data class AnnotatedString(val text: String) {
    override fun toString() = text
}

/** A text range packed in [packedValue]: start in the high 32 bits, end in the low (Compose `TextRange`). */
data class TextRange(val packedValue: Long) {
    override fun toString() = format(packedValue)

    companion object {
        const val ZERO = 0L

        // The low half is read through toInt. For example, (3L shl 32) or 7 prints as
        // "TextRange(3, 7)".
        fun format(packed: Long) = "TextRange(${packed shr 32}, ${packed.toInt()})"
    }
}

/** Saves a [TextFieldValue] as [text, selection, composition]. */
object SaveLambdas {
    val textFieldValue: (TextFieldValue) -> Any = { listOf(it.text.text, it.selection, it.composition?.packedValue) }
}

/** Restores a [TextFieldValue] from what [SaveLambdas] saved. */
object RestoreLambdas {
    /**
     * A null third element means no composition was saved, so the restored value has none.
     */
    val textFieldValue: (Any) -> TextFieldValue? = {
        val saved = it as List<*>
        TextFieldValue(AnnotatedString(saved[0] as String), saved[1] as Long, (saved[2] as Long?)?.let(::TextRange))
    }
}
