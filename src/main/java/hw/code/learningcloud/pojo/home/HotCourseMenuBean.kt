/*
 * Holds a name and an id, with name first in constructor and destructuring order.
 */
package hw.code.learningcloud.pojo.home

data class HotCourseMenuBean(
    var name: String,
    var id:String
)
