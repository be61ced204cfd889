/*
 * Wraps a string and prints it in angle brackets: "abc" gives <abc>.
 */
package text

class BracketedText(
    val text: String
) {

    override fun toString(): String {
        return "<$text>"
    }

}
