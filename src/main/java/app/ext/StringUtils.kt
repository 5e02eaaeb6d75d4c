/*
 * Builds a complete HTML page around a body string by plain concatenation, so the input is
 * inserted unescaped and must already be markup.
 */
package app.ext

object StringUtils {

    /**
     * 把一段 HTML 包成完整页面，图片按屏宽缩放
     */
    fun toHtml(html: String): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
            "<style>img{max-width:100%;height:auto;}</style></head><body>$html</body></html>"
}
