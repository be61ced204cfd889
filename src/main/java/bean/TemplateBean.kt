package bean

/**
 * One homework template offered on the template demo screen, to be printed or scanned on a
 * device: its title, the page images (pages) and the same images joined with "|" (urls, the form
 * DeviceActivity hands on to the print and scan job screens), and the school and template ids the
 * scan job sends.
 */
class TemplateBean(
    val title: String?,
    val pages: List<String>?,
    val urls: String?,
    val schoolId: Int,
    val templateId: Int,
)
