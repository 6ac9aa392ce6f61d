/*
 * Groups an id, a Uri and a patch string; it is a plain class, so equality compares references.
 */
package hw.code.learningcloud.pojo

import android.net.Uri

class PostImageData(var id:String,var uri: Uri,var patch:String)
