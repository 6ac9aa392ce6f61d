/*
 * Shows a course catalog as an expandable tree inside VideoPlayActivity, decides whether a tapped
 * lesson or bookmark may play, and hands playback to that activity. When logged in,
 * loadLearnReports fetches the learning report and stores its chapters, then asks HomeViewModel
 * for sign-up records. The signUpList observer flattens the chapters' sections and picks the last
 * studied one, and buildTree then draws the tree, highlights and opens that section and resumes
 * it. Leaf clicks and bookmark taps pass the same gate: the first leaf plays without checks, and
 * other items need login and then the first sale strategy's type. The fields currentCategory,
 * targetCategory, firstCategory and contentIndex carry state between these steps and the
 * asynchronous callbacks and observers.
 */
package hw.code.learningcloud.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.config.AppContextAttach;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.adapter2.BookmarkAdapter;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.catalog.CatalogAdapter;
import app.databinding2.RecyclerListBinding;
import app.viewmodel.HomeViewModel;
import app.viewmodel.MemberViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.LearnSectionBean;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.home.SaleStrategy;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;
import hw.code.learningcloud.pojo.videoplay.BookMarkBean;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;
import hw.code.learningcloud.pojo.videoplay.ChapterItem;
import hw.code.learningcloud.pojo.videoplay.RechargeRecordData;
import hw.code.learningcloud.pojo.videoplay.ReportDataBean;
import hw.code.learningcloud.pojo.videoplay.ReportDataBeanAll;
import hw.code.learningcloud.pojo.videoplay.ReportDataListBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every getActivity() result is cast to VideoPlayActivity, so this fragment only works hosted by
 * that activity; otherwise each cast throws ClassCastException. Bookmark taps arrive through
 * onBookmarkClick.
 */
public class VideoCateFragment extends BaseFragment implements BookmarkAdapter.BookmarkClickListener {

    /**
     * Replaced in onActivityCreated by the activity's catalog list; nesting goes through
     * getSections, and a category with no sections is a leaf.
     */
    public ArrayList<CatagoryBean> categories = new ArrayList<CatagoryBean>();
    /**
     * Holds one root node per top-level category; buildTree clears and refills it, and the same
     * list is handed to the adapter and to the activity's markSelectedNode.
     */
    public List<TreeNode> treeNodes = new ArrayList<>();
    public TreeViewAdapter treeAdapter;
    public MemberViewModel viewModel;
    /**
     * Set by a leaf click before any permission check, so playCurrentCategory and the
     * myActiveCourses and memberStudy observers play whatever leaf was clicked last.
     */
    public CatagoryBean currentCategory;

    /**
     * Chapter tree from the learning report; collectSections flattens it once sign-up records
     * arrive.
     */
    public List<ChapterItem> chapters = new ArrayList<ChapterItem>();
    /**
     * Flat list built by collectSections; cleared on each sign-up response so sections do not pile
     * up across responses.
     */
    public List<LearnSectionBean> sections = new ArrayList<>();
    /**
     * Greatest element of sections under LearnSectionBean's natural order, after entries without a
     * start time are dropped; buildTree marks and resumes it.
     */
    public LearnSectionBean lastSection = null;
    public HomeViewModel presenter;
    /**
     * Set only when markSectionNode finds a leaf whose id equals lastSection's id, and reset only
     * in the signUpList observer; buildTree resumes playback only while it is true.
     */
    public boolean sectionMatched;

    @Override
    public void initView() {
        // The observers registered in onActivityCreated dereference both view models, so they must
        // be assigned before then.
        viewModel = getFragmentViewModel(MemberViewModel.class);
        presenter = getFragmentViewModel(HomeViewModel.class);
    }

    /**
     * First leaf of the catalog in depth-first order; findFirstLeaf assigns it only while it is
     * null, so once found it is not replaced.
     */
    public CatagoryBean firstCategory;
    /**
     * Leaf whose course index path matches the tapped bookmark; findByCourseIndexPath only assigns
     * on a match, so with no match it keeps its previous value.
     */
    public CatagoryBean targetCategory;
    /**
     * Position inside the bookmarked content, passed on to playCatagoryAtMark so playback starts
     * at the bookmark.
     */
    public String contentIndex;
    public RecyclerListBinding binding;
    /**
     * Read again from the activity right before each permission check.
     */
    public TrainingPlanConfig trainingPlan;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Inflates the catalog layout; no binding variable is attached.
        return new DataBindingConfig(R.layout.fragment_video_category, null);
    }

    /**
     * Selection is marked locally and in the activity before the adapter refresh, so the refreshed
     * rows already show the highlight when playback at contentIndex starts.
     */
    public final void playTargetCategory() {
        markSelected(treeNodes, targetCategory);
        ((VideoPlayActivity) getActivity()).markSelectedNode(treeNodes, targetCategory);
        updateTreeNodes();
        ((VideoPlayActivity) getActivity()).playCatagoryAtMark(targetCategory, contentIndex);
    }

    /**
     * Uses the cached MemberData first; when none is cached, loadMemberExam is called and the
     * memberExam observer makes the same VIP decision once the answer arrives.
     */
    public void checkVipAndPlayTarget() {
        MemberData user = (MemberData) ACache.get(getActivity()).getAsObject("MemberData");
        if (user != null) {
            if (user.isVip()) {
                playTargetCategory();
            } else {
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
        } else {
            Log.e("dev", "dev5");
            viewModel.loadMemberExam();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // buildTree draws into binding.recyclerView, so the binding must be set before either
        // branch below can reach buildTree.
        binding = (RecyclerListBinding) getBinding();
        categories = ((VideoPlayActivity) getActivity()).getCatalogList();
        trainingPlan = ((VideoPlayActivity) getActivity()).getTrainingPlanConfig2();
        // The subscription is sticky, so a LoginSuccess event posted earlier may be delivered as
        // soon as registration happens, which starts loadLearnReports as well.
        EventBus.getDefault().register(this);
        // Logged-in users wait for the report and sign-up requests before the tree is drawn;
        // others get the tree at once with no resume point.
        if (PreferenceUtil.getBoolean("is_login", false)) {
            loadLearnReports();
        } else {
            buildTree();
        }

        // Takes a success and a failure handler, and every path in both ends in buildTree, so the
        // tree is drawn whether or not a resume point is found. A non-empty sign-up list is what
        // enables the resume step.
        presenter.signUpList.observe(this, signUpList -> {
            if (signUpList.getList().size() > 0) {
                // Resets the resume state so an earlier response cannot leave a stale section or
                // match flag behind.
                sections.clear();
                lastSection = null;
                sectionMatched = false;
                collectSections(chapters);
                if (sections != null && sections.size() > 0) {
                    // Null entries and sections with an empty start time are removed before
                    // sorting, so the sort sees no nulls and the chosen section always has a start
                    // time.
                    Iterator<LearnSectionBean> iterator = sections.iterator();
                    while (iterator.hasNext()) {
                        LearnSectionBean sectionBean = iterator.next();
                        if (sectionBean == null) {
                            iterator.remove();
                        } else if (TextUtils.isEmpty(sectionBean.getStartTime())) {
                            iterator.remove();
                        }
                    }
                    Collections.sort(sections);
                    if (sections != null && sections.size() > 0) {
                        // After sorting, the last element is the greatest; for example three
                        // sections with start times kept from a list of five give the third after
                        // sorting.
                        lastSection = sections.get(sections.size() - 1);
                    }
                }
                buildTree();
            } else {
                buildTree();
            }
            return null;
        }, s -> {
            buildTree();
            return null;
        });

        // A non-empty active-course list counts as active; playback of currentCategory then starts
        // from position 0, but only if the activity reports the user as signed up.
        viewModel.myActiveCourses.observe(getActivity(), list -> {
            if (list.getList().size() > 0) {
                Log.e("checkHasActive", "active");
                if (((VideoPlayActivity) getActivity()).signedUp) {
                    Log.e("dev", "dev7");
                    markSelected(treeNodes, currentCategory);
                    treeAdapter.notifyDataSetChanged();
                    ((VideoPlayActivity) getActivity()).playCatagory(currentCategory, 0.0, 0.0);
                } else {
                    Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }
                return null;
            } else {
                Log.e("checkHasActive", "not active");
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
                return null;
            }
        }, s -> null);


        // Same decision as the myActiveCourses observer, but for the bookmarked targetCategory,
        // resuming at contentIndex instead of from the start.
        viewModel.collectActiveCourses.observe(getActivity(), list -> {
            if (list.getList().size() > 0) {
                Log.e("checkHasActive", "active");
                if (((VideoPlayActivity) getActivity()).signedUp) {
                    Log.e("dev", "dev7");
                    markSelected(treeNodes, targetCategory);
                    ((VideoPlayActivity) getActivity()).markSelectedNode(treeNodes, targetCategory);
                    updateTreeNodes();
                    ((VideoPlayActivity) getActivity()).playCatagoryAtMark(targetCategory, contentIndex);
                } else {
                    Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.e("checkHasActive", "not active");
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
            return null;
        }, s -> null);

        // Receives the member record requested by checkVipAndPlayTarget when nothing was cached.
        viewModel.memberExam.observe(getActivity(), user -> {
            if (user.isVip()) {
                playTargetCategory();
            } else {
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
            return null;
        }, s -> null);

        // Receives the member record requested by checkVipAndPlayCurrent when nothing was cached.
        viewModel.memberStudy.observe(getActivity(), user -> {
            if (user.isVip()) {
                playCurrentCategory();
            } else {
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
            return null;
        }, s -> null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData data) {
        // A LoginSuccess event reloads the learning report so the resume point appears once the
        // user has logged in.
        if (data.getKey().equals("LoginSuccess")) {
            loadLearnReports();
        }
    }

    public void updateTreeNodes() {
        // treeAdapter stays null until the first buildTree, so refreshes requested before that are
        // skipped.
        if (treeAdapter != null) {
            treeAdapter.refresh(treeNodes);
        }
    }

    public void playCurrentCategory() {
        // Playing needs the activity's signedUp flag; the two zero values are the start and
        // maximum positions passed to playCatagory.
        if (((VideoPlayActivity) getActivity()).signedUp) {
            markSelected(treeNodes, currentCategory);
            treeAdapter.notifyDataSetChanged();
            ((VideoPlayActivity) getActivity()).playCatagory(currentCategory, 0.0, 0.0);
        } else {
            Toast.makeText(getActivity(), R.string.you_have_to_sign_up_to_see_it, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoPlayActivity) getActivity()).markNoteFragmentReady();
        ((VideoPlayActivity) getActivity()).markDiscussFragmentReady();
        ((VideoPlayActivity) getActivity()).markBookMarkFragmentReady();
    }

    /**
     * 检查会员权限，并开始播放当前章节
     */
    public void checkVipAndPlayCurrent() {
        // Same cached-then-remote VIP check as checkVipAndPlayTarget, but through loadMemberStudy
        // and the memberStudy observer, ending in playCurrentCategory.
        MemberData user = (MemberData) ACache.get(getActivity()).getAsObject("MemberData");
        if (user != null) {
            if (user.isVip()) {
                playCurrentCategory();
            } else {
                ((VideoPlayActivity) getActivity()).showActivateMemberDialog();
            }
        } else {
            Log.e("dev", "dev9");
            viewModel.loadMemberStudy();
        }
    }

    // 课程下所有的小节
    public final void collectSections(List<ChapterItem> chapterItems) {
        // Appends to the sections field rather than returning a list, so callers must clear it
        // first. Depth-first: a chapter's own sections come before its sub-chapters'; chapter A
        // with section s1 and sub-chapter B with s2 gives [s1, s2].
        if (chapterItems == null || chapterItems.size() == 0) return;
        for (ChapterItem chapter : chapterItems) {
            // Both branches add the chapter's own sections; the only difference is the recursion
            // into sub-chapters.
            if (chapter.getChapters() != null && chapter.getChapters().size() > 0) {
                List<LearnSectionBean> sectionBeans = chapter.getSections();
                if (sectionBeans != null && sectionBeans.size() > 0) {
                    for (LearnSectionBean sectionBean : sectionBeans) {
                        sections.add(sectionBean);
                    }
                }
                collectSections(chapter.getChapters());
            } else {
                List<LearnSectionBean> sectionBeans = chapter.getSections();
                if (sectionBeans != null && sectionBeans.size() > 0) {
                    for (LearnSectionBean sectionBean : sectionBeans) {
                        sections.add(sectionBean);
                    }
                }
            }
        }
    }

    /**
     * 找到学习的资源，展开章节
     */
    public final void markSectionNode(List<TreeNode> tree, LearnSectionBean sectionBean) {
        // Walks to the leaves, where a leaf is a node with no children, and matches each leaf's
        // category id against the section id.
        if (tree == null || tree.size() == 0) return;
        for (TreeNode n : tree) {
            if (n.getChildList() == null || n.getChildList().size() == 0) {
                CatagoryBean categoryBean = (CatagoryBean) n.getContent();
                if (categoryBean == null) {
                    continue;
                }
                if (categoryBean.getId() != null) {
                    if (categoryBean.getId().equals(sectionBean.getId())) {
                        sectionMatched = true;
                        // Only matching leaves are changed; other leaves keep the state they had
                        // when the tree was built.
                        n.setSelected(1);
                        // A section at the top of the tree has no chapter to open.
                        if (n.getParent() != null) {
                            expandWithParents(n.getParent());
                        }
                    }
                }
            } else {
                markSectionNode(n.getChildList(), sectionBean);
            }
        }
    }

    // 依次展开节点及其所有上级节点
    public final void expandWithParents(TreeNode node) {
        // Toggles the given node and then each ancestor once, climbing until a node has no parent.
        node.toggle();
        if (node.getParent() != null) {
            expandWithParents(node.getParent());
        }
    }

    public final void buildTree() {
        // Clearing first keeps repeated rebuilds, which happen after each login or report
        // response, from duplicating roots.
        treeNodes.clear();
        for (CatagoryBean category : categories) {
            TreeNode<CatagoryBean> root = new TreeNode<>(category);
            addNodes(category.getSections(), root);
            treeNodes.add(root);
        }

        // lastSection is kept only when it has a start time, so this check repeats the observer's
        // filter.
        if (lastSection != null) {
            if (!TextUtils.isEmpty(lastSection.getStartTime())) {
                markSectionNode(treeNodes, lastSection);
            }
        }

        // A new layout manager and adapter are installed on each rebuild; the listener below reads
        // the fields at click time, not at build time.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        treeAdapter = new TreeViewAdapter(treeNodes, Arrays.asList(new CatalogAdapter()));
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder viewHolder) {
                // Clicking a branch only animates its arrow, using the opposite of its current
                // expansion state.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), viewHolder);
                } else {
                    // Rapid repeat taps on a leaf are ignored.
                    if (PubilcUitls.isFastClick()) {
                        return false;
                    }
                    currentCategory = (CatagoryBean) node.getContent();
                    // Makes sure firstCategory is known before comparing; it is only looked up
                    // once.
                    findFirstLeaf(categories);

                    boolean fristCategory = false;
                    if (firstCategory != null) {
                        fristCategory = (currentCategory.getId().equals(firstCategory.getId()));
                    }

                    // The first leaf of type "1" plays without any login, purchase or membership
                    // check.
                    if (fristCategory && "1".equals(currentCategory.getType())) {
                        if ("1".equals(currentCategory.getType())) {
                            markSelected(treeNodes, currentCategory);
                            treeAdapter.notifyDataSetChanged();
                            ((VideoPlayActivity) getActivity()).playCatagory(currentCategory, 0.0, 0.0);
                        }
                    } else {
                        // Every other leaf needs login; without it the user is sent to the login
                        // screen.
                        if (!PreferenceUtil.getBoolean("is_login", false)) {
                            Toast.makeText(getActivity(), R.string.login_first, Toast.LENGTH_SHORT).show();
                            LoginActivity.start(getActivity());
                        } else {
                            String userId = PreferenceUtil.getString("user_id", "");
                            trainingPlan = ((VideoPlayActivity) getActivity()).getTrainingPlanConfig2();
                            // Only the first sale strategy counts: type 1 is a priced course, type
                            // 2 needs VIP, types 3 and 4 play directly, and any other type falls
                            // back to the enroll-code rule.
                            if (trainingPlan.getSaleStrategyList() != null && trainingPlan.getSaleStrategyList().size() > 0) {
                                SaleStrategy sales = trainingPlan.getSaleStrategyList().get(0);
                                switch (sales.getStrategyType()) {
                                    case 1:
                                        // A null or non-numeric show price makes parseDouble throw
                                        // NumberFormatException here.
                                        Double showPrice = Double.valueOf(Double.parseDouble(trainingPlan.getShowPrice()));
                                        // The boxed price is unboxed for the comparison, so "0" or
                                        // "0.00" both count as free and play at once.
                                        if (showPrice == 0) {
                                            playCurrentCategory();
                                        } else {
                                            // 查询是否已购买该课程
                                            HttpParams paramsA = new HttpParams();
                                            // One record on the first page is enough to prove a
                                            // purchase, hence the page size of 1.
                                            paramsA.put("userId", userId);
                                            paramsA.put("content", trainingPlan.getGoodsId());
                                            paramsA.put("curPage", 1);
                                            paramsA.put("pageSize", 1);
                                            GetRequest<RechargeRecordData> request = OkGo.get("https://api.service.example/api_gateway/mscms_msa/v0.1/rechargerecords");
                                            request.params(paramsA);
                                            request.execute(new JsonResponseCallback<RechargeRecordData>(RechargeRecordData.class) {
                                                @Override
                                                public void onSuccess(Response<RechargeRecordData> response) {
                                                    // An empty response ends silently, with no playback
                                                    // and no message.
                                                    if (response == null || response.body() == null) {
                                                        return;
                                                    }
                                                    RechargeRecordData paySuccess = response.body();
                                                    // Any recharge record for this goods id counts as
                                                    // purchased.
                                                    if (paySuccess.getList() != null && paySuccess.getList().size() > 0) {
                                                        Log.e("pay", "已购买");
                                                        playCurrentCategory();
                                                    } else {
                                                        String buycourse = VideoCateFragment.this.getString(R.string.please_buy_course_first);
                                                        showShortToast(buycourse);
                                                    }
                                                }
                                            });
                                        }
                                        break;
                                    case 2:
                                        checkVipAndPlayCurrent();
                                        break;
                                    case 3:
                                        playCurrentCategory();
                                        break;
                                    case 4:
                                        playCurrentCategory();
                                        break;
                                    default:
                                        // With no enroll code the user must be a VIP; with one,
                                        // the leaf plays directly.
                                        if (TextUtils.isEmpty(trainingPlan.getEnrollCode())) {
                                            checkVipAndPlayCurrent();
                                        } else {
                                            playCurrentCategory();
                                        }
                                        break;
                                }
                            } else {
                                // With no sale strategy the same enroll-code rule as the default
                                // case applies.
                                if (TextUtils.isEmpty(trainingPlan.getEnrollCode())) {
                                    checkVipAndPlayCurrent();
                                } else {
                                    playCurrentCategory();
                                }
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {
                CatalogAdapter.CatalogViewHolder myHolder = (CatalogAdapter.CatalogViewHolder) viewHolder;
                ImageView arrow = myHolder.getArrowView();
                // rotationBy is relative, so expanding adds 90 degrees and collapsing takes them
                // back, returning the arrow to its starting angle.
                int rotateDegree = isExpand ? 90 : -90;
                arrow.animate().rotationBy(rotateDegree).start();

            }
        });

        binding.recyclerView.setAdapter(treeAdapter);

        // After a rebuild that found the last studied section, a category is built from its fields
        // and played from its stored learn and maximum positions; this happens on each buildTree
        // call while sectionMatched stays true.
        if (sectionMatched && lastSection != null) {
            CatagoryBean categoryBean = new CatagoryBean();
            categoryBean.setTitle(lastSection.getTitle());
            categoryBean.setId(lastSection.getId());
            categoryBean.setCourseIndexPath(lastSection.getCourseIndexPath());
            categoryBean.setResourceId(lastSection.getResourceId());
            categoryBean.setResourceType(lastSection.getResourceType());
            categoryBean.setSectionId(lastSection.getSectionId());
            categoryBean.setType(lastSection.getType());
            ((VideoPlayActivity) getActivity()).playCatagory(categoryBean, Double.valueOf(lastSection.getSectionLearnPosition()), Double.valueOf(lastSection.getSectionMaxPosition()));
        }
    }

    /**
     * 学习报告
     */
    public final void loadLearnReports() {
        // Asks for the personal report of this user for the course shown by the activity.
        HttpParams params = new HttpParams();
        params.put("contextId", ((VideoPlayActivity) getActivity()).getCourseId());
        params.put("contextType", "course");
        params.put("reportType", "personnel");
        params.put("targetId", PreferenceUtil.getString("user_id", ""));
        params.put("targetType", "user");

        GetRequest<ReportDataBeanAll> request = OkGo.get("https://api.service.example/api_gateway/lms_msa/v0.1/learn_reports");
        request.params(params);
        request.execute(new JsonResponseCallback<ReportDataBeanAll>(ReportDataBeanAll.class) {
            @Override
            public void onError(Response<ReportDataBeanAll> response) {
                super.onError(response);

                // A failed request still draws the tree, only without a resume point.
                buildTree();
            }

            @Override
            public void onSuccess(Response<ReportDataBeanAll> response) {
                if (response != null && response.body() != null) {
                    ReportDataBeanAll reportDataBeanAll = response.body();
                    if (reportDataBeanAll.getList() != null && reportDataBeanAll.getList().size() > 0) {
                        // Only the first report is used; its reportData is a JSON string that Gson
                        // parses into the chapter list.
                        ReportDataBean reportDataBean = reportDataBeanAll.getList().get(0);
                        ReportDataListBean reportDataListBean = new Gson().fromJson(reportDataBean.getReportData(), ReportDataListBean.class);
                        List<ChapterItem> chapters = reportDataListBean.getChapterList();
                        if (chapters != null && chapters.size() > 0) {
                            // Stored so the signUpList observer can flatten it once sign-up
                            // records arrive.
                            VideoCateFragment.this.chapters = chapters;
                            HttpParams params = new HttpParams();
                            params.put("userId", PreferenceUtil.getString("user_id", ""));
                            params.put("planId", trainingPlan.getId());
                            params.put("curPage", 1);
                            // Fetches up to 100 enabled sign-up records of this user for the
                            // training plan; the answer arrives in the signUpList observer, which
                            // draws the tree.
                            params.put("pageSize", 100);
                            params.put("disableFlag", 0);
                            presenter.loadSignUpList(params);
                        } else {
                            // Every branch without chapters draws the tree directly, so the screen
                            // is never left empty after the report call.
                            buildTree();
                        }
                    } else {
                        Log.e("learn_report", "进来了00");
                        buildTree();
                    }
                } else {
                    buildTree();
                }
            }
        });
    }

    /**
     * Descends into the first category that has sections and stops that level at its first leaf,
     * but outer loops go on after a recursive call. With [A(sections a1, a2), B], a1 is recorded,
     * the outer loop reaches B, and since firstCategory is already set it stays a1.
     */
    public final void findFirstLeaf(List<CatagoryBean> tree) {
        if (tree == null || tree.size() == 0) return;
        for (CatagoryBean category : tree) {
            if (category.getSections() != null && category.getSections().size() != 0) {
                findFirstLeaf(category.getSections());
            } else {
                if (firstCategory == null)
                    firstCategory = category;
                return;
            }
        }
    }

    /**
     * 结合课程播放路径查找目标nodes
     */
    public final void findByCourseIndexPath(List<CatagoryBean> tree, String currentPath) {
        // Checks every leaf, so if several share the path the last one visited wins; currentPath
        // must be non-null because equals is called on it.
        if (tree == null || tree.size() == 0) return;
        for (CatagoryBean category : tree) {
            if (category.getSections() == null || category.getSections().size() == 0) {
                if (currentPath.equals(category.getCourseIndexPath())) {
                    targetCategory = category;
                }
            } else {
                findByCourseIndexPath(category.getSections(), currentPath);
            }
        }
    }

    /**
     * Every leaf is set to 1 or 0, so after a call only leaves with the target's id are
     * highlighted. targetCategory and each leaf's id must be non-null.
     */
    public final void markSelected(List<TreeNode> tree, CatagoryBean targetCategory) {
        for (TreeNode n : tree) {
            CatagoryBean curCategory = (CatagoryBean) n.getContent();
            if (n.getChildList() == null || n.getChildList().size() == 0) {
                if (curCategory.getId().equals(targetCategory.getId())) {
                    n.setSelected(1);
                } else {
                    n.setSelected(0);
                }
            } else {

                markSelected(n.getChildList(), targetCategory);
            }
        }
    }

    /**
     * Builds the child nodes under root recursively, recursing only into non-empty section lists.
     */
    public final void addNodes(List<CatagoryBean> catagoryBeans, TreeNode<CatagoryBean> root) {
        if (catagoryBeans == null) return;
        for (CatagoryBean item : catagoryBeans) {
            TreeNode<CatagoryBean> node = new TreeNode<>(item);
            // The flag given to addChild is true only when the item's section list is null, not
            // when it is empty.
            root.addChild(node, node.getContent().getSections() == null);
            if (item.getSections() != null && item.getSections().size() != 0) {
                addNodes(item.getSections(), node);
            }
        }
    }

    @Override
    public void onBookmarkClick(BookMarkBean leanNoteBean) {
        // Rapid repeat taps on bookmarks are ignored.
        if (PubilcUitls.isFastClick()) {
            return;
        }
        contentIndex = leanNoteBean.getContentIndex();
        // Finds the bookmarked leaf and makes sure the first leaf is known before comparing the
        // two.
        findByCourseIndexPath(categories, leanNoteBean.getCourseIndexPath());
        findFirstLeaf(categories);
        // A bookmark whose path matches no leaf with an id is ignored, unless an earlier tap left
        // targetCategory set.
        if (firstCategory != null && targetCategory != null && !TextUtils.isEmpty(targetCategory.getId())) {
            // A bookmark outside the first leaf passes the same login and sale-strategy gate as a
            // leaf click, but ends in playTargetCategory or checkVipAndPlayTarget so playback
            // resumes at contentIndex.
            if (!targetCategory.getId().equals(firstCategory.getId())) {
                if (!PreferenceUtil.getBoolean("is_login", false)) {
                    // The toast uses the application context, not the fragment's activity.
                    Toast.makeText(AppContextAttach.getApplicationContext(), R.string.login_first, Toast.LENGTH_SHORT).show();
                    LoginActivity.start(getActivity());
                    return;
                } else {
                    String userId = PreferenceUtil.getString("user_id", "");
                    trainingPlan = ((VideoPlayActivity) getActivity()).getTrainingPlanConfig2();
                    if (trainingPlan.getSaleStrategyList() != null && trainingPlan.getSaleStrategyList().size() > 0) {
                        SaleStrategy sales = trainingPlan.getSaleStrategyList().get(0);
                        // Same strategy types as for leaf clicks: 1 priced, 2 VIP, 3 and 4 free,
                        // others by enroll code.
                        switch (sales.getStrategyType()) {
                            case 1:
                                Double showPrice = Double.valueOf(Double.parseDouble(trainingPlan.getShowPrice()));
                                if (showPrice == 0) {
                                    playTargetCategory();
                                } else {
                                    // 查询是否已购买该课程
                                    HttpParams paramsA = new HttpParams();
                                    paramsA.put("userId", userId);
                                    paramsA.put("content", trainingPlan.getGoodsId());
                                    paramsA.put("curPage", 1);
                                    paramsA.put("pageSize", 1);
                                    GetRequest<RechargeRecordData> request = OkGo.get("https://api.service.example/api_gateway/mscms_msa/v0.1/rechargerecords");
                                    request.params(paramsA);
                                    request.execute(new JsonResponseCallback<RechargeRecordData>(RechargeRecordData.class) {
                                        @Override
                                        public void onSuccess(Response<RechargeRecordData> response) {
                                            if (response == null || response.body() == null) {
                                                return;
                                            }
                                            RechargeRecordData paySuccess = response.body();
                                            if (paySuccess.getList() != null && paySuccess.getList().size() > 0) {
                                                Log.e("pay", "已购买");
                                                playTargetCategory();
                                            } else {
                                                String buycourse = VideoCateFragment.this.getString(R.string.please_buy_course_first);
                                                showShortToast(buycourse);
                                            }
                                        }
                                    });
                                }
                                break;
                            case 2:
                                checkVipAndPlayTarget();
                                break;
                            case 3:
                                playTargetCategory();
                                break;
                            case 4:
                                playTargetCategory();
                                break;
                            default:
                                if (TextUtils.isEmpty(trainingPlan.getEnrollCode())) {
                                    checkVipAndPlayTarget();
                                } else {
                                    playTargetCategory();
                                }
                                break;
                        }
                    } else {
                        if (TextUtils.isEmpty(trainingPlan.getEnrollCode())) {
                            checkVipAndPlayTarget();
                        } else {
                            playTargetCategory();
                        }
                    }
                }

            } else {
                // A bookmark in the first leaf plays without checks, but only when that leaf's
                // type is "1"; otherwise nothing happens.
                if ("1".equals(targetCategory.getType())) {
                    markSelected(treeNodes, targetCategory);
                    ((VideoPlayActivity) getActivity()).markSelectedNode(treeNodes, targetCategory);
                    updateTreeNodes();
                    ((VideoPlayActivity) getActivity()).playCatagoryAtMark(targetCategory, contentIndex);
                }
            }
        }
    }
}
