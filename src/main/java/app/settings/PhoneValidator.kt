package app.settings

/**
 * Checks a mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9.
 */
object PhoneValidator {
    private val phonePattern = Regex("^1[3-9]\\d{9}$")

    fun isValidPhone(phone: String?): Boolean = phone != null && phonePattern.matches(phone)
}
