/*
 * Holds five non-null strings; duration and leansCount are stored as text, not numbers.
 */
package hw.code.learningcloud.pojo.home

data class HotCourseBean(
    var name: String,
    var desc: String,
    var duration: String,
    var leansCount: String,
    var coverImg: String
)
