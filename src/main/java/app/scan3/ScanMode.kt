/*
 * Scene of a usage report; the reports send the ordinal, so PRINT gives 2.
 */
package app.scan3

enum class ScanMode(code: Int) {
    NONE(0),
    SCAN(1),
    PRINT(2);
}
