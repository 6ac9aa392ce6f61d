/*
 * Holds non-null, mutable id, content and user strings.
 */
package hw.code.learningcloud.pojo.home

data class UserVoiceData(var id:String,var content:String,var user:String)
