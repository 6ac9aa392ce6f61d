/*
 * Holds a title string with two separate click listeners, onClick and onSubmit.
 */
package hw.code.learningcloud.pojo

import android.view.View

data class ComplexTitleData(
    var title: String,
    var onClick: View.OnClickListener,
    var onSubmit: View.OnClickListener
)
