/*
 * Builds the user-center screen: a header with avatar, nickname, points and membership state sits
 * above a list of menu entries that open other screens. onViewCreated registers with EventBus,
 * reads the stored login flag, builds the header and menu, and then either starts the profile,
 * points and membership loads or shows the guest header. Sticky EventBus events on the main thread
 * keep the screen current after login, logout, nickname or avatar changes, teacher-role detection
 * and membership updates. Observers on the score and member view models fill in the points and VIP
 * lines. The isLoggedIn field gates every click and header state, and menuItems' size tells
 * whether the teacher entry is present.
 */
package hw.code.learningcloud.page;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RecyclerBindingBase;
import app.databinding2.UserCenterBinding3;
import app.adapter2.UserCenterAdapter;
import app.viewmodel.MemberViewModel;
import app.viewmodel.ScoreViewModel;
import app.viewmodel.UserViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.HistoryClassActivity;
import hw.code.learningcloud.page.activity.InviteFriendActivity;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.MyMessageNewActivity;
import hw.code.learningcloud.page.activity.MyNotebookActivity;
import hw.code.learningcloud.page.activity.MyPayOrderActivity;
import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.page.activity.ShoppingCartActivity;
import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.page.score.ScoreActivity;
import hw.code.learningcloud.page.sso.LoginActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.UserCenterData;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserCenterFragment extends BaseFragment {

    public UserViewModel userInfoViewModel;
    public ScoreViewModel scoreViewModel;
    public MemberViewModel memberViewModel;
    public RecyclerBindingBase binding;
    public UserCenterBinding3 headerBinding;
    /**
     * Starts from the "is_login" preference in onViewCreated, becomes true on a LoginSuccess event
     * and false on LogoutSuccess; refreshView and every click handler branch on it.
     */
    public boolean isLoggedIn;
    public UserCenterAdapter adapter;
    /**
     * Menu rows in display order; the item click handler maps a clicked position back to its label
     * through this list.
     */
    public List<UserCenterData> menuItems = new ArrayList<>();

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_usercenter, userInfoViewModel);
    }

    @Override
    public void initView() {
        // The load methods and the observers in onViewCreated dereference these view models, so
        // they must be assigned before those run.
        userInfoViewModel = getFragmentViewModel(UserViewModel.class);
        scoreViewModel= getFragmentViewModel(ScoreViewModel.class);
        memberViewModel = getFragmentViewModel(MemberViewModel.class);
    }



    /**
     * Only starts requests; the points and membership results reach the header later through the
     * observers registered in onViewCreated, while the profile comes from the local cache.
     */
    public final void refreshView() {
        if (isLoggedIn) {
            loadUserProfile();
            loadScoreList();
            refreshData();
        } else {
            showGuestHeader();
        }
    }

    public final void refreshData() {
        // The result is delivered to the memberStudy observer set up in onViewCreated, not
        // returned here.
        memberViewModel.loadMemberStudy();
    }

    public final void setupView() {
        // The RecyclerView's parent only supplies layout parameters; attachToRoot is false because
        // the adapter adds this view as its header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_usercenter_header, (ViewGroup) binding.recyclerView.getParent(), false);
        headerBinding.setHandler(new HeaderClickHandler());
        adapter = new UserCenterAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.setOnItemClickListener((itemBinding, view, position) -> {
            // Drops taps that come too close together, so one gesture cannot open the same screen
            // twice.
            if (PubilcUitls.isFastClick()) {
                return;
            }
            // Guests are sent to login whichever entry they tap.
            if (!isLoggedIn) {
                LoginActivity.start(getContext());
                return;
            }
            // Dispatch goes by the displayed label, matched against both the Chinese and the
            // English text, so string resources must keep exactly these texts; a label that
            // matches nothing does nothing.
            String name = menuItems.get(position).getName();
            if ("授课统计".equals(name) || "Teaching Statistics".equals(name)) {
                WebData webData = new WebData();
                // The page language is passed as a query parameter taken from getLang2.
                webData.setUrl("https://stats.example/#/mainTenant/trainingStatisticsChart?lang=" + PubilcUitls.getLang2());
                webData.setTitle(getActivity().getString(R.string.teaching_statistics));
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                startActivity(intent);
                return;
            }
            if ("我的笔记".equals(name) || "My Notes".equals(name)) {
                startActivity(new Intent(getContext(), MyNotebookActivity.class));
                return;
            }
            if ("我的订单".equals(name) || "My Order".equals(name)) {
                startActivity(new Intent(getContext(), MyPayOrderActivity.class));
                return;
            }
            if ("历史班级".equals(name) || "History Class".equals(name)) {
                startActivity(new Intent(getContext(), HistoryClassActivity.class));
                return;
            }
            if ("我的消息".equals(name) || "My Message".equals(name)) {
                startActivity(new Intent(getContext(), MyMessageNewActivity.class));
                return;
            }
            if ("我的积分".equals(name) || "My Points".equals(name)) {
                startActivity(new Intent(getContext(), ScoreActivity.class));
                return;
            }
            if ("我的购物车".equals(name) || "My Shopping Car".equals(name)) {
                startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                return;
            }
            if ("邀请好友".equals(name) || "Invite Friends".equals(name)) {
                startActivity(new Intent(getContext(), InviteFriendActivity.class));
                return;
            }
            if("设置".equals(name)||"Setting".equals(name)){
                startActivity(new Intent(getContext(), SettingActivity.class));
            }

        });

        // Clearing first keeps a repeated setupView call from duplicating entries.
        menuItems.clear();
        // Teachers get an extra "teaching statistics" entry at the top of the menu
        if (isLoggedIn) {
            // The teacher entry needs a cached user under "UserInfo" with a non-empty role list; a
            // missing cache entry or null or empty roles simply leave it out.
            UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
            List<String> roleNames;
            if (userData != null) {
                roleNames = userData.getRoleNames();
                if(roleNames!=null&&roleNames.size()>0){
                    for(String roleName:roleNames){
                        // Role names are compared as exact JSON text; break stops after the first
                        // match, so at most one entry is added.
                        if("{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName)){
                            // Added before the eight fixed entries, so a teacher's list has 9 rows
                            // and anyone else's has 8, which the isTeacherRole and LogoutSuccess
                            // handlers rely on.
                            menuItems.add(new UserCenterData(R.mipmap.pic_analysis,getString(R.string.teaching_statistics),0));
                            break;
                        }
                    }
                }
            }
        }



        menuItems.add(new UserCenterData(R.drawable.pic_my_note, getString(R.string.MyNotes), 0));
        menuItems.add(new UserCenterData(R.mipmap.icon_my_order, getString(R.string.my_order), 0));
        menuItems.add(new UserCenterData(R.mipmap.icon_myclass, getString(R.string.HistoryClass), 0));
        menuItems.add(new UserCenterData(R.mipmap.icon_my_message, getString(R.string.MyMessage), 0));
        menuItems.add(new UserCenterData(R.drawable.pic_my_score, getString(R.string.MyPoints), 0));
        menuItems.add(new UserCenterData(R.mipmap.icon_shopping_car, getString(R.string.my_shopping_car), 0));
        menuItems.add(new UserCenterData(R.mipmap.icon_setting_yqhy, getString(R.string.Invite_friends), 0));
        menuItems.add(new UserCenterData(R.drawable.pic_setting, getString(R.string.Setting), 0));
        adapter.setNewData(menuItems);
    }

    public final void loadScoreList(){
        // The id defaults to an empty string when not stored; only the first page of ten records
        // is requested, and the observer reads just the first record's total.
        String userId = PreferenceUtil.getString("user_id", "");
        HttpParams params=new HttpParams();
        params.put("userId",userId);
        params.put("pageSize",10);
        params.put("pageNum",1);
        scoreViewModel.loadScore(params,userId);
    }

    public final void showGuestHeader() {

        // Shows the default picture, cropped to a circle, as the guest avatar.
        Glide.with(getContext())
                .load(R.drawable.pic_default_header)
                .placeholder(R.drawable.pic_default_header)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(headerBinding.avatarImage);

        headerBinding.courseText.setText(R.string.LoginAndRegister);
        // Guests see a login prompt and membership promotion text, and the points line is hidden.
        headerBinding.scoreText.setVisibility(View.GONE);
        headerBinding.phoneText.setText(R.string.MembersActive);
        headerBinding.emailText.setText(R.string.MemberTips1);
    }

    public final void loadUserProfile() {
        // Without a cached user nothing here changes, and the header keeps whatever it showed
        // before.
        UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
        if (userData != null) {
            // Resolves the stored portrait id to a downloadable link
            String url = "https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + userData.getPortraitUrl() + "/command/getLink";
            // With IF_NONE_CACHE_REQUEST, OkGo answers from the cache when an entry exists
            // (onCacheSuccess) and goes to the network only when it does not; the key is built
            // from the portrait id, so a new id triggers a fresh request.
            OkGo.<String>get(url)
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(userData.getPortraitUrl()+"V001")
                    .execute(new StringCallback(){

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                try {
                                    // The body must be JSON whose "data" field holds the image
                                    // link; a parse error is only printed and the avatar stays
                                    // unchanged.
                                    JSONObject json = new JSONObject(response.body());
                                    if (json.has("data")) {
                                        String s = json.getString("data");
                                        Glide.with(getActivity())
                                                .load(s)
                                                .placeholder(R.drawable.pic_default_header)
                                                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                                .into(headerBinding.avatarImage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                try {
                                    JSONObject json = new JSONObject(response.body());
                                    if (json.has("data")) {
                                        String s = json.getString("data");
                                        Glide.with(getActivity())
                                                .load(s)
                                                .placeholder(R.drawable.pic_default_header)
                                                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                                .into(headerBinding.avatarImage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
            // Text fields are filled at once, before the avatar request completes; "VIP" is
            // provisional and is replaced once membership data arrives.
            headerBinding.courseText.setText(userData.getNickname());
            headerBinding.scoreText.setVisibility(View.VISIBLE);
            headerBinding.nameText.setVisibility(View.GONE);
                headerBinding.phoneText.setText("VIP");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, which happens before that method's
        // null-binding early return, so this unregister always has a matching registration.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands over the last posted event of this type as soon as registration
     * happens, so a login completed before this view existed still refreshes it; the main thread
     * mode lets the handler touch views directly. Each key is tested with its own if.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData messageEvent) {
        if (messageEvent.getKey().equals("LoginSuccess")) {
            // The menu is not rebuilt here; the teacher entry arrives separately through the
            // isTeacherRole event.
            isLoggedIn = true;
            loadUserProfile();
            loadScoreList();
            refreshData();
        }
        if (messageEvent.getKey().equals("user_nick_name")) {
            headerBinding.courseText.setText((String) messageEvent.getData());
        }
        // 8 entries means the teaching statistics entry is not shown yet
        if (messageEvent.getKey().equals("isTeacherRole")) {
            // Eight rows means the teacher entry is absent, so it is inserted at the top, giving
            // 9; a repeated event finds 9 and changes nothing.
            if(menuItems.size()==8){
                menuItems.add(0, new UserCenterData(R.mipmap.pic_analysis,getString(R.string.teaching_statistics),0));
                adapter.notifyDataSetChanged();
            }
        }
        if (messageEvent.getKey().equals("LogoutSuccess")) {
            isLoggedIn = false;
            // With the teacher entry shown (9 rows), index 0 is that entry, so removing it leaves
            // the eight fixed rows; refreshView then takes its guest branch because isLoggedIn is
            // now false.
            if(menuItems.size()==9){
                menuItems.remove(0);
                adapter.notifyDataSetChanged();
            }
            refreshView();
        }
        if (messageEvent.getKey().equals("header_update_success")) {
            // The event payload is passed to Glide as the image source.
            Glide.with(getContext())
                    .load(messageEvent.getData())
                    .placeholder(R.drawable.pic_default_header)
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .into(headerBinding.avatarImage);
        }

        if (messageEvent.getKey().equals("member_data_success")) {
            // Mirrors the memberStudy observer: non-members get the promotion text with points
            // hidden, members get "VIP" and the expiry date formatted into the ExpirationDate
            // string.
            MemberData memberData= (MemberData) messageEvent.getData();
           boolean isVip= memberData.isVip();
            if(!memberData.isVip()){
                headerBinding.phoneText.setText(R.string.MembersActive);
                headerBinding.scoreText.setVisibility(View.GONE);
                headerBinding.emailText.setText(R.string.MemberTips1);
            }else{
                headerBinding.phoneText.setText("VIP");
                headerBinding.emailText.setText(String.format(getString(R.string.ExpirationDate), memberData.getVipExpireDate()));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // If the base class provides no binding, nothing else is set up and no observers are
        // registered, though the EventBus registration above stays in place.
        binding = (RecyclerBindingBase) getBinding();
        if (binding == null) {
            return;
        }
        // Login state is read once here; later changes arrive only through events.
        isLoggedIn = PreferenceUtil.getBoolean("is_login",false);
        setupView();
        refreshView();
        // The points line shows the first record's total; null data, an empty list and an error
        // all show "0".
        scoreViewModel.getScoreData().observeState(getViewLifecycleOwner(),data->{
            if(data!=null&&data.getList().size()>0){
                headerBinding.scoreText.setText(String.format(getString(R.string.Points),data.getList().get(0).getSourceTotal()+""));
            }else{
                headerBinding.scoreText.setText(String.format(getString(R.string.Points),"0"));}
            return null;
        },error->{
            headerBinding.scoreText.setText(String.format(getString(R.string.Points),"0"));
            return null;
                }
                );
        // Errors are ignored, so the header keeps its previous membership text.
        memberViewModel.memberStudy.observeState(getViewLifecycleOwner(), memberStudy -> {
            if(memberStudy!=null){
                boolean isVip= memberStudy.isVip();

                if(!isVip){
                    headerBinding.phoneText.setText(R.string.MembersActive);
                    headerBinding.scoreText.setVisibility(View.GONE);
                    headerBinding.emailText.setText(R.string.MemberTips1);
                }else{
                    headerBinding.phoneText.setText("VIP");
                    headerBinding.emailText.setText(String.format(getString(R.string.ExpirationDate), memberStudy.getVipExpireDate()));
                }
            }
            return null;
        }, error -> {

            return null;
        });
    }

    /** Click handler bound to the header layout; guests are sent to login. */
    public class HeaderClickHandler {
        /**
         * Each header action opens its screen for logged-in users and sends guests to login
         * instead.
         */
        public void onUserInfoClick() {
            if (isLoggedIn) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        }

        public void onMemberCenterClick() {
            if (isLoggedIn) {
                Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                startActivity(intent);
            } else {
                LoginActivity.start(getContext());
            }
        }

        public void onMyCardClick() {
            if (isLoggedIn) {
                startActivity(new Intent(getContext(), MyCardActivity.class));
            } else {
                LoginActivity.start(getContext());
            }
        }
    }
}
