/*
 * Stateless pass-through: each function calls the same-named method on the given ViewStructure
 * with its arguments unchanged and returns that method's result.
 */
package app.autofill

import android.view.ViewStructure

/**
 * Forwards calls to the `addChildCount`, `newChild`, `setDimens` and `setId` methods of
 * [ViewStructure].
 */
object ViewStructureWrapper {


    /**
     * The platform returns the index where the added children start, which is the first index to
     * pass to newChild.
     */
    fun addChildCount(structure: ViewStructure, num: Int): Int {
        return structure.addChildCount(num)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? {
        return structure.newChild(index)
    }

    fun setDimens(
        structure: ViewStructure,
        left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int,
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?,
    ) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
