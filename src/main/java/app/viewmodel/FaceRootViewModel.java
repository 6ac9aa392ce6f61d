package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of FaceToFaceRootFragment. Its three pages load their own data, so it holds none.
 */
public class FaceRootViewModel extends ViewModel {
}
