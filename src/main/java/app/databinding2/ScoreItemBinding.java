/*
 * The constructor forwards the component, root and field count to ViewDataBinding and stores
 * classScore, classTitle and classType in textOne to textThree by position. Subclasses implement
 * setScore, which accepts null, while the score field stays public and mutable.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.score.ScoreList;

/**
 * Score row of three texts, with the bound ScoreList in score.
 */
public abstract class ScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  public ScoreList score;

  public ScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classScore, TextView classTitle, TextView classType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = classScore;
    this.textTwo = classTitle;
    this.textThree = classType;
  }

  public abstract void setScore(@Nullable ScoreList score);
}
