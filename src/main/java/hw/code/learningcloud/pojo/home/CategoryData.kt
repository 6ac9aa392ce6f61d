/*
 * Pairs a non-null id string with a non-null name string.
 */
package hw.code.learningcloud.pojo.home

data class CategoryData(var id:String,var name:String)
