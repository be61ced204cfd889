package app.print.model

/**
 * 打印设置
 *
 * @property filePath 文件路径
 * @property copies 份数
 * @property paperSize 纸张类型
 * @property paperNumberUp 张数
 * @property duplexd 双面
 */
data class PrintJobSetting(
    val filePath: String,
    val copies: Int,
    val paperSize: String,
    var paperNumberUp: Int,
    var duplexd: Int,
)
