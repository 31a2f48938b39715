package app.textinput

import app.saveable.SaverFactory
import app.text.AnnotatedString
import app.text.RestoreLambdas
import app.text.SaveLambdas
import app.text.TextRange

import ext.Extensions

/**
 * Value class for a text field.
 *
 * @param annotatedString The input [AnnotatedString] of the text field.
 * @param selection The selection range of the input [text].
 * @param composition The composition range for IME composition.
 */
class TextFieldValue(
    annotatedString: AnnotatedString,
    selection: Long,
    composition: TextRange?
) {

    val text: AnnotatedString = annotatedString

    /**
     * The selection range of the input [text], encoded as a long and limited to the text length.
     */
    val selection: Long = Extensions.constrainRange(selection, text.text.length)

    /**
     * The composition range for IME composition, limited to the text length.
     */
    val composition: TextRange? =
        composition?.let { TextRange(Extensions.constrainRange(it.packedValue, text.text.length)) }

    /**
     * Two values are equal only when text, selection and composition all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TextFieldValue) {
            return false
        }

        if (text != other.text) {
            return false
        }
        if (selection != other.selection) return false

        if (composition != other.composition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        // A null composition contributes 0, so it hashes differently from a present range.
        result = 31 * result + (composition?.packedValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // selection is a raw packed Long, so it is formatted through TextRange to be readable.
        return "TextFieldValue(text='$text'" +
                ", selection=${TextRange.format(selection)}" +
                ", composition=$composition)"
    }

    companion object {
        /**
         * Runs once, on first use of the companion object.
         */
        init {
            // Builds the saver from its save and restore functions.
            SaverFactory.create(SaveLambdas.textFieldValue, RestoreLambdas.textFieldValue)
        }
    }
}
