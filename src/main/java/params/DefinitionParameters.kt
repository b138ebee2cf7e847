/*
 * Holds a parameter list and prints it after the class name.
 */
package params

import collections.CollectionUtils

class DefinitionParameters {
    val parameters: List<Any> = mutableListOf()
    override fun toString(): String {
        return "DefinitionParameters" + CollectionUtils.toList(parameters)
    }
}
