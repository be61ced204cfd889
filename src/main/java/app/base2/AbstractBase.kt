/*
 * Declares an empty generic abstract base class with no members.
 */
package app.base2

abstract class AbstractBase<T> {


}
