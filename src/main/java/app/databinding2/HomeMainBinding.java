/*
 * Abstract data-binding base that holds final references to a screen's views: five images, six
 * linear layouts, fifteen text views and a BanViewPager. The constructor forwards the component,
 * root and field count to ViewDataBinding and then assigns each positional argument to one field,
 * so the set of views is fixed after construction. Nothing here reads or changes view state;
 * callers work through the fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.BanViewPager;

public abstract class HomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final LinearLayout llDoubtCount;

  @NonNull
  public final LinearLayout llDoubt;

  @NonNull
  public final LinearLayout llQuestionGroups;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvDoubtLabel;

  @NonNull
  public final TextView tvDoubt;

  @NonNull
  public final TextView tvDoubtCount;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUnAnswerLabel;

  @NonNull
  public final TextView tvUnAnswerCount;

  @NonNull
  public final TextView tvAnsweredLabel;

  @NonNull
  public final TextView tvAnsweredCount;

  @NonNull
  public final BanViewPager viewPager;

  /**
   * Each argument is stored in the field named for its role. Reordering parameters silently swaps
   * views of the same type, such as the fifteen texts.
   */
  public HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
      LinearLayout sixthLayout, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
      TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen,
      BanViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Images are assigned in argument order, so firstImage, ivTime, ivNext, ivPrevious and
    // ivSeeAll take the five images as given.
    this.firstImage = firstImage;
    this.ivTime = secondImage;
    this.ivNext = thirdImage;
    this.ivPrevious = fourthImage;
    this.ivSeeAll = fifthImage;
    // The six layouts fill llDoubtCount, llDoubt, llQuestionGroups, llNext, llPrevious and
    // llSeeAll in that order; swapping two layout arguments swaps which view each name refers to.
    this.llDoubtCount = firstLayout;
    this.llDoubt = secondLayout;
    this.llQuestionGroups = thirdLayout;
    this.llNext = fourthLayout;
    this.llPrevious = fifthLayout;
    this.llSeeAll = sixthLayout;
    // The first text argument becomes btnSubmit, and the remaining fourteen follow the field
    // declaration order from tvCommitTime to tvAnsweredCount.
    this.btnSubmit = textOne;
    this.tvCommitTime = textTwo;
    this.tvDoubtLabel = textThree;
    this.tvDoubt = textFour;
    this.tvDoubtCount = textFive;
    this.tvExamName = textSix;
    this.tvTime = textSeven;
    this.tvNext = textEight;
    this.tvPrevious = textNine;
    this.tvSeeAll = textTen;
    this.tvRetry = textEleven;
    this.tvUnAnswerLabel = textTwelve;
    this.tvUnAnswerCount = textThirteen;
    this.tvAnsweredLabel = textFourteen;
    this.tvAnsweredCount = textFifteen;
    // The pager arrives as the last parameter, bannerPager, and is stored as viewPager.
    this.viewPager = bannerPager;
  }
}
