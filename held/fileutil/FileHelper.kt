/*
 * Open subclass of FileHelperBase that adds no members of its own.
 */
package fileutil

open class FileHelper : FileHelperBase() {
}
