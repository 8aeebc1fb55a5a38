// Stand-in for Compose text's CharSequence character iterator and line-span comparator (text).
package text

import java.text.CharacterIterator

/** Iterates the characters of [text] from 0 up to [end]. */
class CharSequenceWrapper(val text: CharSequence, val end: Int) : CharacterIterator {
    private var index = 0

    override fun first(): Char = setIndex(0)

    override fun last(): Char = setIndex(if (end > 0) end - 1 else end)

    override fun current(): Char = if (index in 0 until end) text[index] else CharacterIterator.DONE

    override fun next(): Char = setIndex(if (index < end) index + 1 else end)

    override fun previous(): Char = if (index > 0) setIndex(index - 1) else CharacterIterator.DONE

    override fun setIndex(position: Int): Char {
        require(position in 0..end)
        index = position
        return current()
    }

    /**
     * Always 0, whereas Compose's CharSequenceCharacterIterator starts at the offset it is given.
     */
    override fun getBeginIndex(): Int = 0

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    override fun clone(): Any = CharSequenceWrapper(text, end).also { it.index = index }
}

/** Orders (start, end) spans by length, shortest first. */
class LineWidthComparator(val kind: Int) : Comparator<Pair<Int, Int>> {
    override fun compare(a: Pair<Int, Int>, b: Pair<Int, Int>): Int =
        (a.second - a.first).compareTo(b.second - b.first)
}
