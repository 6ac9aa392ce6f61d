/*
 * Holds an Int imgId, a name string and an Int visibility value.
 */
package hw.code.learningcloud.pojo

data class UserCenterData(var imgId:Int,var name:String,var visibility:Int);
