/*
 * Pairs a title string with a single click listener; both fields are mutable.
 */
package hw.code.learningcloud.pojo

import android.view.View

data class TitleData(var title: String,var  onClick: View.OnClickListener)
