/*
 * Builds the four page fragments in a fixed order: find, my learning, teacher home and user
 * center. It publishes them through fragments, so observers see the list only after initFragments
 * runs.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hw.code.learningcloud.page.FindFragment
import hw.code.learningcloud.page.TeacherHomeFragment
import hw.code.learningcloud.page.UserCenterFragment
import hw.code.learningcloud.page.mylearning.MyLearningFragment

class MainPagerViewModel : ViewModel() {

    var fragments: MutableLiveData<ArrayList<Fragment?>> = MutableLiveData()

    fun initFragments() {
        val fl = ArrayList<Fragment?>()
        fl.add(FindFragment())
        fl.add(MyLearningFragment())
        fl.add(TeacherHomeFragment())
        fl.add(UserCenterFragment())
        // Each call creates fresh fragment instances and replaces the previous list; setValue must
        // run on the main thread.
        fragments.value = fl
    }
}
