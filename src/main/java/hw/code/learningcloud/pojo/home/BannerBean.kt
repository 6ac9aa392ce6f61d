/*
 * Holds base64, url and name strings, each nullable so any may be absent.
 */
package hw.code.learningcloud.pojo.home

data class BannerBean(
    var base64: String?,
    var url: String?,
    var name: String?
)
