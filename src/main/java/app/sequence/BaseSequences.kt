/*
 * An open base class with no members, extended by SequenceCollections.
 */
package app.sequence

open class BaseSequences
